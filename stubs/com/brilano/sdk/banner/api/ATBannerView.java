// Stand-in for the ad SDK's banner view: no network; a load fills it with the stand-in network's plain ad view (tap = click), shown once attached.
package com.brilano.sdk.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brilano.sdk.core.api.ATAdDownloadListener;
import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.standin.AdSourceStrategy;

import java.util.HashMap;
import java.util.Map;

public class ATBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String placementId = "";
    private ATBannerExListener listener;
    private ATAdSourceStatusListener statusListener;
    private Map<String, Object> localExtra = new HashMap<>();
    private boolean loading;
    private ATAdInfo adInfo;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId != null ? placementId : "";
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        statusListener = listener;
    }

    public void setAdDownloadListener(ATAdDownloadListener listener) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra != null ? new HashMap<>(extra) : new HashMap<>();
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loading, adInfo != null, adInfo);
    }

    public void loadAd() {
        if (loading) {
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            if (placementId.isEmpty()) {
                if (listener != null) {
                    listener.onBannerFailed(new AdError("3001", "placementId is empty", null, null, -1, null));
                }
                return;
            }
            ATAdInfo info = AdSourceStrategy.get(placementId, localExtra).fill(placementId, statusListener);
            removeAllViews();
            addView(adView(info), new LayoutParams(size("key_width", ViewGroup.LayoutParams.MATCH_PARENT),
                    size("key_height", ViewGroup.LayoutParams.WRAP_CONTENT)));
            adInfo = info;
            shown = false;
            if (listener != null) {
                listener.onBannerLoaded();
            }
            reportShow();
        });
    }

    /** Refreshes the banner now: loads the next ad. */
    public void timeUpRefreshView() {
        loadAd();
    }

    public java.util.List<ATAdInfo> checkValidAdCaches() {
        return adInfo != null ? java.util.Collections.singletonList(adInfo) : java.util.Collections.emptyList();
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        removeAllViews();
        adInfo = null;
        loading = false;
        listener = null;
        statusListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShow();
    }

    private void reportShow() {
        if (adInfo != null && !shown && isAttachedToWindow() && listener != null) {
            shown = true;
            listener.onBannerShow(adInfo);
        }
    }

    private int size(String key, int fallback) {
        Object value = localExtra.get(key);
        return value instanceof Number && ((Number) value).intValue() > 0 ? ((Number) value).intValue() : fallback;
    }

    private TextView adView(ATAdInfo info) {
        TextView view = new TextView(getContext());
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClicked(info);
            }
        });
        return view;
    }
}
