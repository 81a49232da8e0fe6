// Stand-in for the ad SDK's self-description for the debugger (app id, keys, versions, flags).
package com.brilano.sdk.core.debugger.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DebuggerSdkInfo {
    private final String appId;
    private final String appKey;
    private final String sdkVersionName;
    private final boolean sdkInit;
    private final boolean havePreInitNetwork;
    private final boolean haveLoadAd;
    private final List<String> deniedUploadDeviceInfo;
    /** What the stand-in SDK needs the app to request. */
    private static final List<String> REQUIRED_PERMISSIONS = Arrays.asList("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
    private int personalizedAdStatus;
    private List<String> appliedPermissions = Collections.emptyList();
    private Map<String, List<String>> networkLackPermissions = Collections.emptyMap();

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

    /** The app's privacy setting and the permissions its manifest requests, and those the SDK still lacks. */
    public DebuggerSdkInfo readSettings(Context context, int personalizedAdStatus) {
        this.personalizedAdStatus = personalizedAdStatus;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            appliedPermissions = info.requestedPermissions != null ? Arrays.asList(info.requestedPermissions) : Collections.emptyList();
        } catch (Exception ignored) {
            // Unknown package: nothing requested.
        }
        List<String> lack = new ArrayList<>(REQUIRED_PERMISSIONS);
        lack.removeAll(appliedPermissions);
        networkLackPermissions = lack.isEmpty() ? Collections.emptyMap() : Collections.singletonMap("standin", lack);
        return this;
    }

    public int getPersonalizedAdStatus() { return personalizedAdStatus; }

    /** Nothing in this stand-in sets GDPR, COPPA or CCPA: the SDK's defaults. */
    public int getGdprLevel() { return 0; }

    public int getCoppaSetting() { return 0; }

    public int getCcpaSetting() { return 0; }

    public List<String> getAppliedPermissions() { return appliedPermissions; }

    public Map<String, List<String>> getNetworkLackPermissions() { return networkLackPermissions; }
}
