// Stand-in for the ad SDK's rewarded video: loads through the stand-in mediation core (no network) and reports to its listener on the main thread.
package com.brilano.sdk.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.standin.AdSourceStrategy;
import com.brilano.sdk.standin.MediationHost;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATRewardVideoAd {
    private final MediationHost host;
    private ATRewardVideoExListener listener;
    private Map<String, Object> localExtra = new HashMap<>();

    public ATRewardVideoAd(Context context, String placementId) {
        host = new MediationHost(context, placementId, new MediationHost.Events() {
            @Override
            public void onLoaded() {
                if (listener != null) listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onLoadFailed(AdError error) {
                if (listener != null) listener.onRewardedVideoAdFailed(error);
            }

            @Override
            public void onShow(ATAdInfo info) {
                if (listener != null) listener.onRewardedVideoAdPlayStart(info);
            }

            @Override
            public void onClick(ATAdInfo info) {
                if (listener != null) listener.onRewardedVideoAdPlayClicked(info);
            }

            @Override
            public void onClose(ATAdInfo info) {
                if (listener != null) listener.onRewardedVideoAdClosed(info);
            }

            @Override
            public void onShowFailed(AdError error) {
                if (listener != null) listener.onRewardedVideoAdPlayFailed(error, null);
            }

            @Override
            public void onVideoStart(ATAdInfo info) {
                // Reported with the show as play start.
            }

            @Override
            public void onVideoEnd(ATAdInfo info) {
                if (listener != null) listener.onRewardedVideoAdPlayEnd(info);
            }

            @Override
            public void onReward(ATAdInfo info) {
                if (listener != null) listener.onReward(info);
            }
        }, AdSourceStrategy.STANDIN_REWARD);
    }

    public void setAdListener(ATRewardVideoExListener listener) { this.listener = listener; }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { host.setStatusListener(listener); }

    public void setLocalExtra(Map<String, Object> extra) { localExtra = extra != null ? new HashMap<>(extra) : new HashMap<>(); }

    public void load() { host.load(localExtra); }

    public boolean isAdReady() { return host.isReady(); }

    public void show(Activity activity) { host.show(activity); }

    public ATAdStatusInfo checkAdStatus() { return host.status(); }

    public List<ATAdInfo> checkValidAdCaches() {
        ATAdStatusInfo status = host.status();
        return status.isReady() ? Collections.singletonList(status.getATTopAdInfo()) : Collections.emptyList();
    }
}
