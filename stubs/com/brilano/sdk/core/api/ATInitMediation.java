// Stand-in for the ad SDK's base of a network's init manager.
package com.brilano.sdk.core.api;

import android.content.Context;

import java.util.Map;

public abstract class ATInitMediation {
    public abstract void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback);

    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public String getAdapterVersion() {
        return "";
    }

    /** The map's value for key as text; "" when absent. */
    public static String getStringFromMap(Map<String, Object> map, String key) {
        Object value = map != null ? map.get(key) : null;
        return value != null ? value.toString() : "";
    }
}
