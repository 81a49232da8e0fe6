// Stand-in for the InMobi SDK's entry point: no network; init checks the account id and answers on the main thread.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

public final class InMobiSdk {
    private static volatile String accountId;
    private static volatile JSONObject consent;

    private InMobiSdk() {
    }

    /**
     * Ignores context and contacts no server, unlike the real init.
     */
    public static void init(Context context, String account, JSONObject consentObject, SdkInitializationListener listener) {
        consent = consentObject;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null || account.trim().isEmpty()) {
                listener.onInitializationComplete(new Error("Account id cannot be null or empty"));
                return;
            }
            accountId = account;
            listener.onInitializationComplete(null);
        });
    }

    public static boolean isSDKInitialized() {
        return accountId != null;
    }

    public static String getVersion() {
        return "10.8.0";
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }

    /** A bid token for one auction; null before init. */
    public static String getToken(Map<String, String> extras, String keywords) {
        // Ignores extras and keywords.
        return isSDKInitialized() ? UUID.randomUUID().toString() : null;
    }
}
