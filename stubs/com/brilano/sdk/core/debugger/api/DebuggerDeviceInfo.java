// Stand-in for the ad SDK's device info for the debugger: the device ids it holds as JSON (none here).
package com.brilano.sdk.core.debugger.api;

import org.json.JSONObject;

public class DebuggerDeviceInfo {
    private final JSONObject json = new JSONObject();

    public JSONObject getDeviceInfoJsonObj() {
        return json;
    }
}
