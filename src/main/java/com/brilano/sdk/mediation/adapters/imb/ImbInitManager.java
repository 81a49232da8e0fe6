/*
 * Shared singleton for the InMobi adapters. initSDK runs InMobi's init once per account id and
 * queues callers until it answers. Bidding goes through initSDK before asking for a token. Consent
 * flags live here and are rebuilt into one JSON object for both init and later consent updates.
 */
package com.brilano.sdk.mediation.adapters.imb;

import android.content.Context;

import com.brilano.sdk.core.api.ATBidRequestInfoListener;
import com.brilano.sdk.core.api.ATBiddingListener;
import com.brilano.sdk.core.api.ATCustomLoadListener;
import com.brilano.sdk.core.api.ATInitMediation;
import com.brilano.sdk.core.api.MediationInitCallback;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.sdk.InMobiSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the InMobi SDK for the adapters once per account id (callers arriving while it starts
 * wait for the same result), and holds what the adapters share: consent, the mediation extras
 * sent with each request, and the hand-over of a fetched ad to the load or bidding listener.
 */
public class ImbInitManager extends ATInitMediation {
    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final ImbInitManager INSTANCE = new ImbInitManager();
    /** The adapter API this adapter set is built against. */
    private static final int ADAPTER_BRIDGE_VERSION = 1;
    /** The ad SDK version this adapter set is built for. */
    private static final String ADAPTER_VERSION = "UA_6.4.10";

    private final List<MediationInitCallback> waiting = new ArrayList<>();
    /**
     * Set only after a successful init, so after a failure the next caller starts a new init.
     */
    private String initializedAccountId;
    /**
     * Non-null while an init for that id runs, and cleared when the init answers.
     */
    private String initializingAccountId;
    private boolean euTraffic;
    /**
     * With these defaults the consent object holds gdpr_consent_available true and gdpr "0" until
     * setUserDataConsent is called.
     */
    private boolean consent = true;

    private ImbInitManager() {
    }

    public static ImbInitManager getInstance() {
        return INSTANCE;
    }

    public int getAdapterBridgeVersion() {
        return ADAPTER_BRIDGE_VERSION;
    }

    @Override
    public void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        final String accountId = getStringFromMap(serverExtra, "app_id");
        synchronized (this) {
            // Example: A and B ask for id "x" at once. A queues and starts the init; B queues and
            // returns. Both hear the one result. A later caller C with "x" succeeds here without
            // queueing.
            if (InMobiSdk.isSDKInitialized() && accountId.equals(initializedAccountId)) {
                callback.onSuccess();
                return;
            }
            waiting.add(callback);
            if (accountId.equals(initializingAccountId)) {
                return;
            }
            initializingAccountId = accountId;
        }
        // Called outside the lock, so other callers are not held up while InMobi initialises.
        InMobiSdk.init(context, accountId, consentObject(), error -> {
            List<MediationInitCallback> callbacks;
            synchronized (ImbInitManager.this) {
                initializingAccountId = null;
                if (error == null) {
                    initializedAccountId = accountId;
                }
                callbacks = new ArrayList<>(waiting);
                waiting.clear();
            }
            // Callbacks run after the state is settled and without the lock, so one that calls
            // initSDK again meets the new state.
            for (MediationInitCallback each : callbacks) {
                if (error == null) {
                    each.onSuccess();
                } else {
                    each.onFail("inmobi init failed: " + error.getMessage());
                }
            }
        });
    }

    /** Starts the SDK, then hands over a bid token for the unit; isBanner marks banner units. */
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, boolean isBanner, final ATBidRequestInfoListener listener) {
        // The application context is passed, so no activity is handed to the SDK.
        initSDK(context.getApplicationContext(), serverExtra, new MediationInitCallback() {
            @Override
            public void onSuccess() {
                // The token is requested with the mediation extras. A null or empty token is
                // reported as a failure instead of being passed on.
                String token = InMobiSdk.getToken(getTopOnInfoExtraMap(), null);
                if (token == null || token.isEmpty()) {
                    listener.onFailed("inmobi bid token is empty");
                } else {
                    listener.onSuccess(token);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                listener.onFailed(errorMsg);
            }
        });
    }

    @Override
    public String getNetworkName() {
        return "Inmobi";
    }

    @Override
    public String getNetworkVersion() {
        return InMobiSdk.getVersion();
    }

    @Override
    public String getAdapterVersion() {
        return ADAPTER_VERSION;
    }

    /** Passes the user's GDPR consent to InMobi; always applied. */
    public synchronized boolean setUserDataConsent(Context context, boolean isEUTraffic, boolean isConsent) {
        euTraffic = isEUTraffic;
        consent = isConsent;
        // Both flags are saved first, so later inits send the same values. The result is always
        // true.
        InMobiSdk.updateGDPRConsent(consentObject());
        return true;
    }

    /** The extras that tell InMobi which mediation sent a request. */
    public Map<String, String> getTopOnInfoExtraMap() {
        Map<String, String> extras = new HashMap<>();
        extras.put("tp", "c_brilano");
        extras.put("tp-ver", String.valueOf(ADAPTER_BRIDGE_VERSION));
        // tp-ver is the bridge version as text, here "1". A new map is built on each call.
        return extras;
    }

    /** Adds the loaded creative's id to the adapter's network info map (made if null). */
    public Map<String, Object> fillNetworkInfoMap(String creativeId, Map<String, Object> networkInfoMap) {
        Map<String, Object> map = networkInfoMap != null ? networkInfoMap : new HashMap<>();
        // The given map is changed in place and returned, and any earlier creative_id is
        // overwritten.
        map.put("creative_id", creativeId);
        return map;
    }

    /** A fetched ad goes to the bidding listener with its bid while bidding, else to the load listener. */
    public void onAdFetchSuccessful(boolean isBidding, AdMetaInfo adMetaInfo, ATCustomLoadListener loadListener, ATBiddingListener biddingListener) {
        // When the listener for the chosen path is null, nothing is reported.
        if (isBidding) {
            if (biddingListener != null) {
                // Without meta info the bid is sent as 0.0 with a null creative id.
                biddingListener.onBiddingSuccess(adMetaInfo != null ? adMetaInfo.getBid() : 0.0,
                        adMetaInfo != null ? adMetaInfo.getCreativeID() : null);
            }
        } else if (loadListener != null) {
            loadListener.onAdCacheLoaded();
        }
    }

    /**
     * Synchronized like setUserDataConsent, so one rebuild never mixes an old flag with a new one.
     */
    private synchronized JSONObject consentObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("gdpr_consent_available", consent);
            object.put("gdpr", euTraffic ? "1" : "0");
        } catch (JSONException ignored) {
            // Only string keys and plain values are put.
        }
        return object;
    }
}
