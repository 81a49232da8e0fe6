/*
 * Runs an InMobi rewarded ad through the mediation layer's custom rewarded-video contract, using
 * an InMobiInterstitial object for the ad itself. loadCustomNetworkAd, or startBiddingRequest
 * after marking the request as bidding, checks the app and unit ids from serverExtra. It then asks
 * the ImbInitManager singleton to initialise the network, and only its success callback builds and
 * loads the ad. The InMobi listener maps load, display, click, close and reward events onto
 * mLoadListener, mBiddingListener and mImpressionListener. interstitialAd is cleared whenever the
 * ad fails, closes or cannot be shown, and the reward callback also adds the network's reward map
 * to networkInfoMap.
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
import com.brilano.sdk.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.HashMap;
import java.util.Map;

public class ImbRewardedVideoAdapter extends CustomRewardVideoAdapter {
    private static final String TAG = ImbRewardedVideoAdapter.class.getSimpleName();

    /**
     * Parsed from the serverExtra "unit_id" text; invalid text is ignored, leaving it null or at a
     * value from an earlier call.
     */
    private Long unitId;
    /**
     * Set only by startBiddingRequest and not reset here; it decides whether a successful load
     * goes to the bidding or the load listener.
     */
    private boolean isBidding;
    private InMobiInterstitial interstitialAd;
    /**
     * Replaced by fillNetworkInfoMap on load success and extended with reward info in
     * onRewardsUnlocked, which creates it if it is still null.
     */
    Map<String, Object> networkInfoMap;
    /**
     * Only overwritten when serverExtra has a "payload" key, so an earlier value carries over into
     * later loads.
     */
    String payload;

    @Override
    public int baseOnAdapterBridgeVersion() {
        return ImbInitManager.getInstance().getAdapterBridgeVersion();
    }

    @Override
    public void destory() {
        // Clearing the reference makes isAdReady false, so a following show reports a play failure
        // instead of showing.
        interstitialAd = null;
    }

    @Override
    public void getBidRequestInfo(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, final ATBidRequestInfoListener callback) {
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
        return ImbInitManager.getInstance().getNetworkName();
    }

    @Override
    public String getNetworkPlacementId() {
        try {
            // A null unitId produces the text "null" here, not an empty string.
            return String.valueOf(unitId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return ImbInitManager.getInstance().getNetworkVersion();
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
        return ImbInitManager.getInstance().setUserDataConsent(context, isEUTraffic, isConsent);
    }

    @Override
    public void show(Activity activity) {
        try {
            // Any failure to show, whether the ad is missing, not ready or InMobi throws, is
            // reported as a play failure and the ad is dropped.
            if (interstitialAd != null && isAdReady()) {
                interstitialAd.show();
            } else {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayFailed("", "inmobi rewardedInterstitialAd is null or not ready");
                }
                destory();
            }
        } catch (Throwable t) {
            if (mImpressionListener != null) {
                mImpressionListener.onRewardedVideoAdPlayFailed("", "inmobi rewardedInterstitialAd show err: " + t.getMessage());
            }
            destory();
        }


    }

    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, final ATBiddingListener listener) {
        // Bidding uses the same load path; the flag set first makes the manager route the eventual
        // success to the bidding listener.
        isBidding = true;
        loadCustomNetworkAd(context, serverExtra, localExtra);
        return true;
    }

    private void initAndLoadAd(final Context context, final Map<String, Object> serverExtra) {
        // The ad is built only after init succeeds; an init failure is passed on as a load failure
        // with the manager's message.
        ImbInitManager.getInstance().initSDK(context.getApplicationContext(), serverExtra, new MediationInitCallback() {
            @Override
            public void onFail(String message) {
                notifyATLoadFail("", message);
            }

            @Override
            public void onSuccess() {
                try {
                    loadInterstitial(context);
                } catch (Throwable th) {
                    // Errors while building or loading the ad are reported as load failures rather
                    // than escaping the init callback.
                    notifyATLoadFail("", th.getMessage());
                }
            }
        });

    }

    private void loadInterstitial(Context context) {
        interstitialAd = new InMobiInterstitial(context.getApplicationContext(), unitId, createAdListener());
        interstitialAd.setExtras(ImbInitManager.getInstance().getTopOnInfoExtraMap());

        // A non-empty payload is loaded from its bytes in the platform default charset; otherwise
        // a plain load is made.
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
                // A null AdMetaInfo yields a null creative id; success then goes to the load or
                // bidding listener depending on isBidding.
                networkInfoMap = ImbInitManager.getInstance().fillNetworkInfoMap(adMetaInfo != null ? adMetaInfo.getCreativeID() : null, networkInfoMap);
                ImbInitManager.getInstance().onAdFetchSuccessful(isBidding, adMetaInfo, mLoadListener, mBiddingListener);
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus status) {
                // The status is null-checked; its code is reported by enum name, or an empty code
                // with a fixed message when status is null.
                if (status != null) {
                    notifyATLoadFail(status.getStatusCode().name(), status.getMessage());
                } else {
                    notifyATLoadFail("", "Inmobi load InterstitialAd failed.");
                }
                destory();
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
                // A display failure is reported as a play failure, and the ad is dropped so it
                // cannot be shown again.
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayFailed("", "AdDisplayFailed");
                }
                destory();
            }

            @Override
            public void onAdImpression(@NonNull InMobiInterstitial inMobiInterstitial) {
                // The parent listener's impression handling runs first; the impression then counts
                // as the start of playback.
                super.onAdImpression(inMobiInterstitial);
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayStart();
                }
            }

            @Override
            public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayClicked();
                }
            }

            @Override
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                // The close is reported before the ad is dropped.
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdClosed();
                }
                destory();
            }

            @Override
            public void onAdFetchSuccessful(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
                // Signals only that ad data arrived; the completed load is reported from
                // onAdLoadSucceeded.
                if (mLoadListener != null) {
                    mLoadListener.onAdDataLoaded();
                }
            }

            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
            }

            @Override
            public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
                // Reward unlocking counts as the end of playback, reported before the reward
                // itself.
                if (mImpressionListener != null) {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                }
                try {
                    // The InMobi reward map is stored as networkInfoMap["at_reward_info"] =
                    // {"inmobi_reward_map": map}, replacing any earlier reward entry; a null map
                    // leaves networkInfoMap unchanged.
                    if (map != null) {
                        if (networkInfoMap == null) {
                            networkInfoMap = new HashMap<>();
                        }
                        Map<String, Object> rewardExtraMap = new HashMap<>();
                        rewardExtraMap.put("inmobi_reward_map", map);
                        networkInfoMap.put("at_reward_info", rewardExtraMap);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                // onReward comes after the reward info is stored, so a caller reading
                // getNetworkInfoMap during onReward sees it.
                if (mImpressionListener != null) {
                    mImpressionListener.onReward();
                }

            }
        };
    }

}
