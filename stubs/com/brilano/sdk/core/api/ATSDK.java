// Stand-in for the ad SDK's entry point: no network; it records what the app sets and answers init through its listener.
package com.brilano.sdk.core.api;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ATSDK {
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
}
