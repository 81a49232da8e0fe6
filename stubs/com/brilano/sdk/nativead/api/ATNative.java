// Stand-in for the ad SDK's native loader: no network; a request fills one stand-in native ad from the placement's strategy.
package com.brilano.sdk.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;
import com.brilano.sdk.standin.AdSourceStrategy;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class ATNative {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATNativeNetworkListener listener;
    private ATAdSourceStatusListener statusListener;
    private Map<String, Object> localExtra = new HashMap<>();
    private final ArrayDeque<NativeAd> loaded = new ArrayDeque<>();
    private boolean loading;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId != null ? placementId : "";
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        statusListener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra = extra != null ? new HashMap<>(extra) : new HashMap<>();
    }

    public void makeAdRequest() {
        if (loading) {
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            if (placementId.isEmpty()) {
                if (listener != null) {
                    listener.onNativeAdLoadFail(new AdError("3001", "placementId is empty", null, null, -1, null));
                }
                return;
            }
            AdSourceStrategy.Source source = AdSourceStrategy.get(placementId, localExtra);
            ATAdInfo info = source.fill(placementId, statusListener);
            loaded.add(new NativeAd(info, new ATNativeMaterial("Ad from " + source.networkName,
                    "Native ad for placement " + placementId, "Open", source.networkName), source.express));
            if (listener != null) {
                listener.onNativeAdLoaded();
            }
        });
    }

    /** Takes the oldest loaded ad, or null when none is loaded. */
    public NativeAd getNativeAd() {
        return loaded.poll();
    }

    public java.util.List<ATAdInfo> checkValidAdCaches() {
        java.util.List<ATAdInfo> infos = new java.util.ArrayList<>();
        for (NativeAd ad : loaded) {
            infos.add(ad.getAdInfo());
        }
        return infos;
    }

    public ATAdStatusInfo checkAdStatus() {
        NativeAd top = loaded.peek();
        return new ATAdStatusInfo(loading, top != null, top != null ? top.getAdInfo() : null);
    }
}
