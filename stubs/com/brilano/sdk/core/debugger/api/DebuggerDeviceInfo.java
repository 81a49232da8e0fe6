// Stand-in for the ad SDK's device info for the debugger: the device's GAID and Android ID once the SDK is initialised; no JSON ids.
package com.brilano.sdk.core.debugger.api;

import android.content.Context;
import android.provider.Settings;

import com.brilano.sdk.core.api.ATSDK;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONObject;

public class DebuggerDeviceInfo {
    private final JSONObject json = new JSONObject();

    public JSONObject getDeviceInfoJsonObj() {
        return json;
    }

    /** The advertising id from Play services; null before SDK init or without Play services. */
    public static String getGaid() {
        Context context = ATSDK.getContext();
        try {
            return context == null ? null : AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAndroidId() {
        Context context = ATSDK.getContext();
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
