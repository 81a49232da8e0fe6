// Stand-in for the ad SDK's entry point: no network; keeps the app id, debugger config and flags it is handed.
package com.brilano.sdk.core.api;

import android.content.Context;

import com.brilano.sdk.core.debugger.api.DebuggerSdkInfo;

public class ATSDK {
    private static final String SDK_VERSION_NAME = "UA_6.4.10";
    private static volatile String appId = "";
    private static volatile String appKey = "";
    private static volatile boolean initialized;
    private static volatile ATDebuggerConfig debuggerConfig;
    private static volatile String debuggerDeviceId;

    public static synchronized void init(Context context, String id, String key) {
        appId = id == null ? "" : id;
        appKey = key == null ? "" : key;
        initialized = !appId.isEmpty();
    }

    public static String getSDKVersionName() {
        return SDK_VERSION_NAME;
    }

    /** This stand-in is the international build. */
    public static boolean isCnSDK() {
        return false;
    }

    public static synchronized void setDebuggerConfig(Context context, String deviceId, ATDebuggerConfig config) {
        debuggerDeviceId = deviceId;
        debuggerConfig = config;
    }

    /** The config last handed to setDebuggerConfig, or null. */
    public static ATDebuggerConfig getDebuggerConfig() {
        return debuggerConfig;
    }

    /** What the SDK knows about itself for the debugger; no network is used. */
    public static DebuggerSdkInfo getDebuggerSdkInfo(Context context) {
        return new DebuggerSdkInfo(appId, appKey, SDK_VERSION_NAME, initialized, false, false, null);
    }
}
