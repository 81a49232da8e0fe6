// Stand-in for the ad SDK's entry point: no network; it records what the app sets and answers init through its listener and the debugger from that state.
package com.brilano.sdk.core.api;

import android.content.Context;

import com.brilano.sdk.core.debugger.api.DebuggerSdkInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static final String SDK_VERSION_NAME = "UA_6.4.10";
    private static Context context;
    private static String appId;
    private static String appKey;
    private static String bundleName;
    private static String localStrategyAssetPath;
    private static int personalizedAdStatus;
    private static boolean networkLogDebug;
    private static int initCount;
    private static Map<String, Object> customMap = Collections.emptyMap();
    private static String debuggerDeviceId;
    private static ATDebuggerConfig debuggerConfig;
    private static boolean havePreInitNetwork;
    private static boolean haveLoadAd;

    public static void init(Context ctx, String id, String key) {
        init(ctx, id, key, null, null);
    }

    public static void init(Context ctx, String id, String key, ATNetworkConfig networkConfig) {
        init(ctx, id, key, networkConfig, null);
    }

    public static synchronized void init(Context ctx, String id, String key, ATNetworkConfig networkConfig, ATSDKInitListener listener) {
        context = ctx.getApplicationContext();
        appId = id;
        appKey = key;
        initCount++;
        havePreInitNetwork |= networkConfig != null && !networkConfig.getInitConfigList().isEmpty();
        if (listener == null) {
            return;
        }
        if (id == null || id.isEmpty() || key == null || key.isEmpty()) {
            listener.onFail("appId or appKey is empty");
        } else {
            listener.onSuccess();
        }
    }

    public static void setLocalStrategyAssetPath(Context ctx, String path) {
        localStrategyAssetPath = path;
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void setBundleName(String name) {
        bundleName = name;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** Checks the integration: logs which adapters are present (none are bundled here). */
    public static void integrationChecking(Context ctx) {
        android.util.Log.i("ATSDK", "integration check: app " + appId + ", bundle " + bundleName);
    }

    public static void setDebuggerConfig(Context ctx, String deviceId, ATDebuggerConfig config) {
        debuggerDeviceId = deviceId;
        debuggerConfig = config;
    }

    /** User attributes sent with every request. */
    public static void setCustomMap(Map<String, Object> map) {
        customMap = Collections.unmodifiableMap(new HashMap<>(map));
    }

    /** The application context handed to init, or null before it. */
    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getBundleName() {
        return bundleName;
    }

    public static String getLocalStrategyAssetPath() {
        return localStrategyAssetPath;
    }

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }

    public static int getInitCount() {
        return initCount;
    }

    public static Map<String, Object> getCustomMap() {
        return customMap;
    }

    public static String getDebuggerDeviceId() {
        return debuggerDeviceId;
    }

    public static ATDebuggerConfig getDebuggerConfig() {
        return debuggerConfig;
    }

    public static String getSDKVersionName() {
        return SDK_VERSION_NAME;
    }

    /** This stand-in is the international build. */
    public static boolean isCnSDK() {
        return false;
    }

    /** Called by the stand-in ad formats when an ad has filled. */
    public static void onAdLoaded() {
        haveLoadAd = true;
    }

    /** What the SDK knows about itself for the debugger; no network is used. */
    public static DebuggerSdkInfo getDebuggerSdkInfo(Context context) {
        boolean initialized = appId != null && !appId.isEmpty();
        return new DebuggerSdkInfo(initialized ? appId : "", appKey != null ? appKey : "", SDK_VERSION_NAME, initialized, havePreInitNetwork, haveLoadAd, null)
                .readSettings(context, personalizedAdStatus);
    }
}
