// Stand-in for the ad SDK's mediation core for full-screen ads: creates the placement's network adapter by class name, loads and shows it, and relays what it reports.
package com.brilano.sdk.standin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.ATSDK;
import com.brilano.sdk.core.api.ATBaseAdAdapter;
import com.brilano.sdk.core.api.ATCustomLoadListener;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.interstitial.unitgroup.api.CustomInterstitialAdapter;
import com.brilano.sdk.interstitial.unitgroup.api.CustomInterstitialEventListener;
import com.brilano.sdk.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;
import com.brilano.sdk.rewardvideo.unitgroup.api.CustomRewardedVideoEventListener;

import java.util.HashMap;
import java.util.Map;

public final class MediationHost {
    /** What the ad object hears; called on the main thread. */
    public interface Events {
        void onLoaded();

        void onLoadFailed(AdError error);

        void onShow(ATAdInfo info);

        void onClick(ATAdInfo info);

        void onClose(ATAdInfo info);

        void onShowFailed(AdError error);

        void onVideoStart(ATAdInfo info);

        void onVideoEnd(ATAdInfo info);

        void onReward(ATAdInfo info);
    }

    private final Context context;
    private final String placementId;
    private final Events events;
    private final AdSourceStrategy.Source fallback;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ATAdSourceStatusListener statusListener;
    private AdSourceStrategy.Source source;
    private ATBaseAdAdapter adapter;
    private boolean loading;
    private boolean loaded;

    public MediationHost(Context context, String placementId, Events events) {
        this(context, placementId, events, AdSourceStrategy.STANDIN);
    }

    /** fallback: the source that fills a placement without a strategy. */
    public MediationHost(Context context, String placementId, Events events, AdSourceStrategy.Source fallback) {
        this.context = context;
        this.placementId = placementId;
        this.events = events;
        this.fallback = fallback;
    }

    public void setStatusListener(ATAdSourceStatusListener listener) {
        statusListener = listener;
    }

    public void load(Map<String, Object> localExtra) {
        if (loading || isReady()) {
            return;
        }
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> events.onLoadFailed(new AdError("3001", "placementId is empty", null, null, -1, null)));
            return;
        }
        loading = true;
        source = AdSourceStrategy.get(placementId, localExtra, fallback);
        try {
            adapter = (ATBaseAdAdapter) Class.forName(source.adapterClassName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            loading = false;
            main.post(() -> events.onLoadFailed(new AdError("2001", "adapter not found: " + source.adapterClassName, null, null, -1, null)));
            return;
        }
        final ATBaseAdAdapter current = adapter;
        if (statusListener != null) {
            statusListener.onAdSourceAttempt(adInfo());
        }
        current.setListeners(new ATCustomLoadListener() {
            @Override
            public void onAdDataLoaded() {
            }

            @Override
            public void onAdCacheLoaded() {
                main.post(() -> {
                    if (current != adapter) {
                        return;
                    }
                    loading = false;
                    loaded = true;
                    ATSDK.onAdLoaded();
                    if (statusListener != null) {
                        statusListener.onAdSourceLoadFilled(adInfo());
                    }
                    events.onLoaded();
                });
            }

            @Override
            public void onAdLoadError(String errorCode, String errorMsg) {
                main.post(() -> {
                    if (current != adapter) {
                        return;
                    }
                    loading = false;
                    AdError error = new AdError("4001", "Return Ad is empty.", errorCode, errorMsg, source.networkFirmId, source.networkName);
                    if (statusListener != null) {
                        statusListener.onAdSourceLoadFail(adInfo(), error);
                    }
                    adapter = null;
                    events.onLoadFailed(error);
                });
            }
        }, null);
        current.loadCustomNetworkAd(context, new HashMap<>(source.serverExtra), localExtra != null ? new HashMap<>(localExtra) : new HashMap<>());
    }

    public boolean isReady() {
        return loaded && adapter != null && adapter.isAdReady();
    }

    public ATAdStatusInfo status() {
        return new ATAdStatusInfo(loading, isReady(), isReady() ? adInfo() : null);
    }

    public ATBaseAdAdapter getAdapter() {
        return adapter;
    }

    public void show(Activity activity) {
        if (activity == null || !isReady()) {
            events.onShowFailed(new AdError("4003", "No ad is ready to show", null, null, -1, null));
            return;
        }
        final ATBaseAdAdapter shown = adapter;
        loaded = false;
        if (shown instanceof CustomInterstitialAdapter) {
            ((CustomInterstitialAdapter) shown).internalShow(activity, new CustomInterstitialEventListener() {
                @Override
                public void onInterstitialAdShow() {
                    events.onShow(adInfo(shown));
                }

                @Override
                public void onInterstitialAdClicked() {
                    events.onClick(adInfo(shown));
                }

                @Override
                public void onInterstitialAdClose() {
                    events.onClose(adInfo(shown));
                }

                @Override
                public void onInterstitialAdVideoError(String errorCode, String errorMsg) {
                    events.onShowFailed(new AdError("4006", "Ad show failed", errorCode, errorMsg, source.networkFirmId, source.networkName));
                }
            });
        } else if (shown instanceof CustomRewardVideoAdapter) {
            ((CustomRewardVideoAdapter) shown).internalShow(activity, new CustomRewardedVideoEventListener() {
                @Override
                public void onRewardedVideoAdPlayStart() {
                    events.onShow(adInfo(shown));
                    events.onVideoStart(adInfo(shown));
                }

                @Override
                public void onRewardedVideoAdPlayEnd() {
                    events.onVideoEnd(adInfo(shown));
                }

                @Override
                public void onRewardedVideoAdPlayFailed(String errorCode, String errorMsg) {
                    events.onShowFailed(new AdError("4006", "Ad show failed", errorCode, errorMsg, source.networkFirmId, source.networkName));
                }

                @Override
                public void onRewardedVideoAdPlayClicked() {
                    events.onClick(adInfo(shown));
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    events.onClose(adInfo(shown));
                }

                @Override
                public void onReward() {
                    events.onReward(adInfo(shown));
                }
            });
        }
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destory();
        }
        adapter = null;
        loaded = false;
        loading = false;
    }

    private ATAdInfo adInfo() {
        return adInfo(adapter);
    }

    private ATAdInfo adInfo(ATBaseAdAdapter from) {
        Map<String, Object> networkInfo = from != null ? from.getNetworkInfoMap() : null;
        return new ATAdInfo(source.networkFirmId, source.networkName, from != null ? from.getNetworkPlacementId() : null,
                source.adSourceId(), source.ecpm, networkInfo != null ? new HashMap<>(networkInfo) : null);
    }
}
