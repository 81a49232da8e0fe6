// Stand-in for the ad SDK's device info for the debugger: the ids it reads off this device (after ATSDK.init), as JSON.
package com.brilano.sdk.core.debugger.api;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.brilano.sdk.core.api.ATSDK;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.json.JSONObject;

public class DebuggerDeviceInfo {

    /** Read each time: android_id, gaid (when Play services answer), mcc and mnc (from the network operator). */
    public static JSONObject getDeviceInfoJsonObj() {
        JSONObject json = new JSONObject();
        Context context = ATSDK.getContext();
        if (context == null) {
            return json;
        }
        try {
            json.putOpt("android_id", getAndroidId());
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephony != null ? telephony.getNetworkOperator() : null;
            if (operator != null && operator.length() > 3) {
                json.put("mcc", operator.substring(0, 3));
                json.put("mnc", operator.substring(3));
            }
            json.putOpt("gaid", getGaid());
        } catch (Exception ignored) {
            // A value JSON refuses: left out.
        }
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
