// Stand-in for the ad SDK's network-adapter init base: versions and a map helper.
package com.brilano.sdk.core.api;

import java.util.Map;

public abstract class ATInitMediation {
    public abstract String getNetworkVersion();

    public String getAdapterVersion() {
        return "";
    }

    public static String getStringFromMap(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }
}
