// Stand-in for the ad SDK's rewarded video: no network, so a load reports no fill and nothing is ever ready.
package com.brilano.sdk.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoExListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) { this.listener = listener; }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }

    public void setLocalExtra(Map<String, Object> extra) { }

    public void load() {
        if (listener != null) listener.onRewardedVideoAdFailed(new AdError("4001", "No fill: this stand-in has no ad network", null, null, -1, null));
    }

    public boolean isAdReady() { return false; }

    public void show(Activity activity) { }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false, false, null); }

    public List<ATAdInfo> checkValidAdCaches() { return Collections.emptyList(); }
}
