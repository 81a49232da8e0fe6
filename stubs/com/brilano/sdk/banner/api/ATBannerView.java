// Stand-in for the ad SDK's banner view: an empty frame; no network, so a load reports no fill.
package com.brilano.sdk.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerExListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setBannerAdListener(ATBannerExListener listener) { this.listener = listener; }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }

    public void setLocalExtra(Map<String, Object> extra) { }

    public void loadAd() {
        if (listener != null) listener.onBannerFailed(new AdError("4001", "No fill: this stand-in has no ad network"));
    }

    public void timeUpRefreshView() { }

    public void destroy() {
        removeAllViews();
    }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false, null); }

    public List<ATAdInfo> checkValidAdCaches() { return Collections.emptyList(); }
}
