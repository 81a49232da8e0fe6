// Stand-in for the ad SDK's error: its own code and text, plus the failing network's code and id when a network failed.
package com.brilano.sdk.core.api;

public class AdError {
    private final String code;
    private final String desc;
    private final String platformCode;
    private final String platformMSG;
    private final int networkFirmId;
    private final String networkName;

    public AdError(String code, String desc, String platformCode, String platformMSG, int networkFirmId, String networkName) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
        this.networkFirmId = networkFirmId;
        this.networkName = networkName;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** The network's error code; null when the SDK itself failed the load. */
    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]platformCode:[ " + platformCode + " ]platformMSG:[ " + platformMSG + " ]";
    }
}
