// Stand-in for the ad SDK's splash ad: no network; a load fills the placement from its strategy (kept per placement, as the SDK's cache), show puts a plain ad view in the container (tap = click) that dismisses itself after 5 s.
package com.brilano.sdk.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.standin.AdSourceStrategy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATSplashAd {
    static final long SHOW_MILLIS = 5000;
    private static final Map<String, ATAdInfo> LOADED = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATSplashExListener listener;
    private ATAdSourceStatusListener statusListener;
    private boolean loading;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener) {
        this.placementId = placementId != null ? placementId : "";
        this.listener = listener;
    }

    public void setAdListener(ATSplashExListener listener) { this.listener = listener; }

    public void setAdDownloadListener(Object listener) { }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { statusListener = listener; }

    public void setLocalExtra(Map<String, Object> extra) { }

    public void loadAd() {
        if (loading) {
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            if (placementId.isEmpty()) {
                if (listener != null) listener.onNoAdError(new AdError("3001", "placementId is empty", null, null, -1, null));
                return;
            }
            ATAdInfo info = AdSourceStrategy.get(placementId).fill(placementId, statusListener);
            synchronized (LOADED) {
                LOADED.put(placementId, info);
            }
            if (listener != null) listener.onAdLoaded(false);
        });
    }

    public boolean isAdReady() { return loaded() != null; }

    /** Shows the loaded ad in container: show at once, dismiss after SHOW_MILLIS; nothing when none is loaded. */
    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info;
        synchronized (LOADED) {
            info = LOADED.remove(placementId);
        }
        if (info == null || container == null) {
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("Splash ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x0D, 0x47, 0xA1));
        ad.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick(info);
        });
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow(info);
        main.postDelayed(() -> {
            container.removeView(ad);
            if (listener != null) listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }, SHOW_MILLIS);
    }

    public ATAdStatusInfo checkAdStatus() {
        ATAdInfo info = loaded();
        return new ATAdStatusInfo(loading, info != null, info);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        ATAdInfo info = loaded();
        return info != null ? Collections.singletonList(info) : Collections.emptyList();
    }

    private ATAdInfo loaded() {
        synchronized (LOADED) {
            return LOADED.get(placementId);
        }
    }
}
