// Stand-in for the ad SDK's interstitial: loads through the stand-in mediation core (no network) and reports to its listener on the main thread.
package com.brilano.sdk.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.brilano.sdk.core.api.ATAdDownloadListener;
import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.standin.MediationHost;

import java.util.HashMap;
import java.util.Map;

public class ATInterstitial {
    private final String placementId;
    private final MediationHost host;
    private ATInterstitialExListener listener;
    private ATInterstitialAutoEventListener showListener;
    private Map<String, Object> localExtra = new HashMap<>();
    private String scenario;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
        this.host = new MediationHost(context, placementId, new MediationHost.Events() {
            @Override
            public void onLoaded() {
                ATInterstitialAutoAd.onLoaded(ATInterstitial.this);
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
                }
            }

            @Override
            public void onLoadFailed(AdError error) {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(error);
                }
            }

            @Override
            public void onShow(ATAdInfo info) {
                if (showListener != null) {
                    showListener.onInterstitialAdShow(info);
                } else if (listener != null) {
                    listener.onInterstitialAdShow(info);
                }
            }

            @Override
            public void onClick(ATAdInfo info) {
                if (showListener != null) {
                    showListener.onInterstitialAdClicked(info);
                } else if (listener != null) {
                    listener.onInterstitialAdClicked(info);
                }
            }

            @Override
            public void onClose(ATAdInfo info) {
                ATInterstitialAutoEventListener auto = showListener;
                showListener = null;
                if (auto != null) {
                    auto.onInterstitialAdClose(info);
                } else if (listener != null) {
                    listener.onInterstitialAdClose(info);
                }
            }

            @Override
            public void onShowFailed(AdError error) {
                if (showListener != null) {
                    showListener.onInterstitialAdVideoError(error);
                } else if (listener != null) {
                    listener.onInterstitialAdVideoError(error);
                }
            }

            @Override
            public void onVideoStart(ATAdInfo info) {
                if (listener != null) {
                    listener.onInterstitialAdVideoStart(info);
                }
            }

            @Override
            public void onVideoEnd(ATAdInfo info) {
                if (listener != null) {
                    listener.onInterstitialAdVideoEnd(info);
                }
            }

            @Override
            public void onReward(ATAdInfo info) {
                if (listener != null) {
                    listener.onInterstitialAdReward(info);
                }
            }
        });
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        host.setStatusListener(listener);
    }

    public void setAdDownloadListener(ATAdDownloadListener listener) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra != null ? new HashMap<>(extra) : new HashMap<>();
    }

    public void load() {
        host.load(localExtra);
    }

    public ATAdStatusInfo checkAdStatus() {
        return host.status();
    }

    public java.util.List<ATAdInfo> checkValidAdCaches() {
        ATAdStatusInfo status = host.status();
        return status.isReady() ? java.util.Collections.singletonList(status.getATTopAdInfo()) : java.util.Collections.emptyList();
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    public boolean isAdReady() {
        return host.isReady();
    }

    /** Records that the app reached a place where this ad may show. */
    public void entryAdScenario(String scenario) {
        this.scenario = scenario;
    }

    public void show(Activity activity, String scenario) {
        this.scenario = scenario;
        host.show(activity);
    }

    void show(Activity activity, String scenario, ATInterstitialAutoEventListener autoListener) {
        showListener = autoListener;
        show(activity, scenario);
    }
}
