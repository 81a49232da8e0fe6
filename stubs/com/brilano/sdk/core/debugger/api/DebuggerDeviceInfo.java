// Stand-in for the ad SDK's device info for the debugger: device ids it holds, and the same as JSON.
package com.brilano.sdk.core.debugger.api;

import org.json.JSONObject;

public class DebuggerDeviceInfo {
    private final JSONObject json = new JSONObject();

    public String getAndroidId() {
        return json.optString("android_id");
    }

    public JSONObject getDeviceInfoJsonObj() {
        return json;
    }
}
