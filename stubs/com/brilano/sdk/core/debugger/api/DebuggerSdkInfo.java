// Stand-in for the ad SDK's self-description for the debugger (app id, keys, versions, flags).
package com.brilano.sdk.core.debugger.api;

import java.util.List;

public class DebuggerSdkInfo {
    private final String appId;
    private final String appKey;
    private final String sdkVersionName;
    private final boolean sdkInit;
    private final boolean havePreInitNetwork;
    private final boolean haveLoadAd;
    private final List<String> deniedUploadDeviceInfo;

    public DebuggerSdkInfo(String appId, String appKey, String sdkVersionName, boolean sdkInit,
                           boolean havePreInitNetwork, boolean haveLoadAd, List<String> deniedUploadDeviceInfo) {
        this.appId = appId;
        this.appKey = appKey;
        this.sdkVersionName = sdkVersionName;
        this.sdkInit = sdkInit;
        this.havePreInitNetwork = havePreInitNetwork;
        this.haveLoadAd = haveLoadAd;
        this.deniedUploadDeviceInfo = deniedUploadDeviceInfo;
    }

    public String getAppId() { return appId; }

    public String getAppKey() { return appKey; }

    public String getSdkVersionName() { return sdkVersionName; }

    public boolean isSdkInit() { return sdkInit; }

    public boolean isHavePreInitNetwork() { return havePreInitNetwork; }

    public boolean isHaveLoadAd() { return haveLoadAd; }

    public List<String> getDeniedUploadDeviceInfo() { return deniedUploadDeviceInfo; }
}
