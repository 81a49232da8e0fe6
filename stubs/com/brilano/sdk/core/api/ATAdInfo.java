// Stand-in for the ad SDK's ad info: which network, ad source and price an ad came from.
package com.brilano.sdk.core.api;

import java.util.Map;

public class ATAdInfo {
    private final int networkFirmId;
    private final String networkName;
    private final String networkPlacementId;
    private final String adsourceId;
    private final double ecpm;
    private final Map<String, Object> extInfoMap;
    private final String format;

    public ATAdInfo(int networkFirmId, String networkName, String networkPlacementId, String adsourceId, double ecpm, Map<String, Object> extInfoMap) {
        this(networkFirmId, networkName, networkPlacementId, adsourceId, ecpm, extInfoMap, "");
    }

    /** format: the ad format's name, as the debugger labels it. */
    public ATAdInfo(int networkFirmId, String networkName, String networkPlacementId, String adsourceId, double ecpm, Map<String, Object> extInfoMap, String format) {
        this.format = format;
        this.networkFirmId = networkFirmId;
        this.networkName = networkName;
        this.networkPlacementId = networkPlacementId;
        this.adsourceId = adsourceId;
        this.ecpm = ecpm;
        this.extInfoMap = extInfoMap;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getAdsourceId() {
        return adsourceId;
    }

    public String getFormat() {
        return format;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** What the network's adapter reported with the ad (its network info map), or null. */
    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    @Override
    public String toString() {
        return "ATAdInfo{firm=" + networkFirmId + ", network=" + networkName + ", placement=" + networkPlacementId
                + ", adsource=" + adsourceId + ", ecpm=" + ecpm + "}";
    }
}
