/*
 * Adapts an InMobi interstitial to the mediation layer's custom interstitial contract. A load
 * starts in loadCustomNetworkAd, or in startBiddingRequest, which first marks the request as
 * bidding. It checks the app and unit ids from serverExtra and initialises the network through the
 * shared ImbInitManager singleton. Only in that init's success callback is the InMobiInterstitial
 * built and loaded, and its listener events are then relayed to mLoadListener, mBiddingListener
 * and mImpressListener. The interstitialAd field is the per-ad state: it is cleared on load
 * failure, display failure, dismissal and a failed show, after which isAdReady reports false.
 */
package com.brilano.sdk.mediation.adapters.imb;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.brilano.sdk.core.api.ATBidRequestInfoListener;
import com.brilano.sdk.core.api.ATBiddingListener;
import com.brilano.sdk.core.api.ATInitMediation;
import com.brilano.sdk.core.api.MediationInitCallback;
import com.brilano.sdk.interstitial.unitgroup.api.CustomInterstitialAdapter;

import java.util.Map;

public class ImbInterstitialAdapter extends CustomInterstitialAdapter {
    private static final String TAG = ImbInterstitialAdapter.class.getSimpleName();

    /**
     * Cached reference to the singleton that handles SDK init, consent, bid request info, extras
     * and load-success reporting for this adapter.
     */
    private final ImbInitManager initManager = ImbInitManager.getInstance();
    /**
     * Parsed from the serverExtra "unit_id" text; because NumberFormatException is swallowed,
     * invalid text leaves it null or keeps a value from an earlier call.
     */
    private Long unitId;
    /**
     * Set only by startBiddingRequest and not reset in this class; onAdLoadSucceeded passes it on
     * so the manager knows which listener to report to.
     */
    private boolean isBidding;
    private InMobiInterstitial interstitialAd;
    /**
     * Null until a load succeeds, then replaced by whatever fillNetworkInfoMap returns for the
     * creative id.
     */
    private Map<String, Object> networkInfoMap;

    /**
     * Bid payload from serverExtra; it is only overwritten when the "payload" key is present, so a
     * value from an earlier load on this adapter carries over.
     */
    String payload;

    @Override
    public int baseOnAdapterBridgeVersion() {
        return ImbInitManager.getInstance().getAdapterBridgeVersion();
    }

    @Override
    public void destory() {
        // Dropping the reference is the only teardown here; afterwards isAdReady returns false and
        // show reports an error instead of showing.
        interstitialAd = null;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, ATBidRequestInfoListener callback) {
        // Records the placement id before any load, then leaves gathering the bid request info to
        // the init manager, which reports through the callback.
        String unitStr = ATInitMediation.getStringFromMap(serverExtra, "unit_id");
        try {
            unitId = Long.parseLong(unitStr);
        } catch (NumberFormatException ignored) {
        }
        ImbInitManager.getInstance().getBidRequestInfo(context, serverExtra, false, callback);
    }

    @Override
    public Map<String, Object> getNetworkInfoMap() {
        return networkInfoMap;
    }

    @Override
    public String getNetworkName() {
        return initManager.getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        try {
            // For a null unitId, String.valueOf returns the text "null", not an empty string.
            return String.valueOf(unitId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return initManager.getNetworkVersion();
    }

    @Override
    public boolean isAdReady() {
        if (interstitialAd != null) {
            return interstitialAd.isReady();
        }
        return false;
    }

    @Override
    public void loadCustomNetworkAd(final Context context, final Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        String accountIdStr = ATInitMediation.getStringFromMap(serverExtra, "app_id");
        String unitStr = ATInitMediation.getStringFromMap(serverExtra, "unit_id");
        if (serverExtra.containsKey("payload")) {
            payload = serverExtra.get("payload").toString();
        }

        // Both ids must be non-empty; a unit_id that is non-empty but not a valid long still
        // passes and the load is attempted.
        if ((!TextUtils.isEmpty(accountIdStr)) && (!TextUtils.isEmpty(unitStr))) {

            try {
                unitId = Long.parseLong(unitStr);
            } catch (NumberFormatException ignored) {
            }

            initAndLoadAd(context, serverExtra);
        } else {
            notifyATLoadFail("", "inmobi account_id or unit_id is empty!");
        }
    }

    @Override
    public boolean setUserDataConsent(Context context, boolean isEUTraffic, boolean isConsent) {
        return initManager.setUserDataConsent(context, isEUTraffic, isConsent);
    }

    @Override
    public void show(Activity activity) {
        try {
            // Whether the ad is missing, not ready, or InMobi throws while showing, the failure is
            // reported as a video error and the ad is dropped, so it is not shown later.
            if (interstitialAd != null && isAdReady()) {
                interstitialAd.show();
            } else {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdVideoError("", "inmobi interstitialAd is null or not ready");
                }
                destory();
            }
        } catch (Throwable t) {
            if (mImpressListener != null) {
                mImpressListener.onInterstitialAdVideoError("", "inmobi interstitialAd show err: " + t.getMessage());
            }
            destory();
        }

    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, final ATBiddingListener listener) {
        // Bidding reuses the normal load path; setting the flag first means a successful load is
        // routed by the manager with isBidding true.
        isBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    private void initAndLoadAd(final Context context, final Map<String, Object> serverExtra) {
        // Loading waits for the init callback; an init failure becomes a load failure carrying the
        // manager's message.
        initManager.initSDK(context.getApplicationContext(), serverExtra, new MediationInitCallback() {
            @Override
            public void onFail(String message) {
                notifyATLoadFail("", message);
            }

            @Override
            public void onSuccess() {
                try {
                    loadInterstitial(context);
                } catch (Throwable th) {
                    notifyATLoadFail("", th.getMessage());
                }
            }
        });

    }

    private void loadInterstitial(Context context) {
        interstitialAd = new InMobiInterstitial(context.getApplicationContext(), unitId, createAdListener());
        // The manager's extras map is attached to every request before loading.
        interstitialAd.setExtras(initManager.getTopOnInfoExtraMap());

        // With a payload the ad is loaded from its bytes, encoded in the platform default charset;
        // with none, or an empty one, a plain load is made.
        if (TextUtils.isEmpty(payload)) {
            interstitialAd.load();
        } else {
            interstitialAd.load(payload.getBytes());
        }
    }

    private InterstitialAdEventListener createAdListener() {
        return new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                // A null AdMetaInfo passes a null creative id; the manager then reports success to
                // the load or bidding listener according to isBidding.
                networkInfoMap = initManager.fillNetworkInfoMap(adMetaInfo != null ? adMetaInfo.getCreativeID() : null, networkInfoMap);
                initManager.onAdFetchSuccessful(isBidding, adMetaInfo, mLoadListener, mBiddingListener);
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus status) {
                // The status code is turned into text by string concatenation, and the ad is
                // dropped so isAdReady becomes false.
                notifyATLoadFail("" + status.getStatusCode(), status.getMessage());
                destory();
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                // Sets the base class's dismiss type before the display error is reported.
                mDismissType = 99;
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdVideoError("", "inmobi onAdDisplayFailed");
                }
                destory();
            }

            @Override
            public void onAdImpression(@NonNull InMobiInterstitial inMobiInterstitial) {
                // Runs the parent listener's impression handling first, then reports the show.
                super.onAdImpression(inMobiInterstitial);
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdShow();
                }
            }

            @Override
            public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClicked();
                }
            }

            @Override
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                // The close is reported before the ad is dropped, so after a dismissal the adapter
                // cannot show again without a new load.
                if (mImpressListener != null) {
                    mImpressListener.onInterstitialAdClose();
                }
                destory();
            }

            @Override
            public void onAdFetchSuccessful(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                // Signals only that ad data arrived; the completed load is reported separately
                // from onAdLoadSucceeded.
                if (mLoadListener != null) {
                    mLoadListener.onAdDataLoaded();
                }
            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
            }
        };
    }

}
