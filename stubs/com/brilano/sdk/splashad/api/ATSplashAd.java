// Stand-in for the ad SDK's splash ad: no network, so a load reports no fill and nothing is ever ready.
package com.brilano.sdk.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATSplashExListener listener) { this.listener = listener; }

    public void setAdDownloadListener(Object listener) { }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }

    public void setLocalExtra(Map<String, Object> extra) { }

    public void loadAd() {
        if (listener != null) listener.onNoAdError(new AdError("4001", "No fill: this stand-in has no ad network", null, null, -1, null));
    }

    public boolean isAdReady() { return false; }

    public void show(Activity activity, ViewGroup container) { }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false, false, null); }

    public List<ATAdInfo> checkValidAdCaches() { return Collections.emptyList(); }
}
