// Stand-in network for the ad SDK's full-screen ads: loads at once, shows a dialog over the Activity (tap = click, dismiss = close).
package com.brilano.sdk.standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.brilano.sdk.interstitial.unitgroup.api.CustomInterstitialAdapter;

import java.util.Map;

public class StandInInterstitialAdapter extends CustomInterstitialAdapter {
    private String placementId = "";
    private boolean ready;

    @Override
    public void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        Object unit = serverExtra.get("unit_id");
        placementId = unit != null ? unit.toString() : "";
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (mLoadListener != null) {
                mLoadListener.onAdDataLoaded();
                mLoadListener.onAdCacheLoaded();
            }
        });
    }

    @Override
    public void show(Activity activity) {
        if (!ready) {
            mImpressListener.onInterstitialAdVideoError("", "standin ad not ready");
            return;
        }
        ready = false;
        StandInAdDialog.show(activity, "Ad", Color.rgb(0x37, 0x47, 0x4F),
                () -> mImpressListener.onInterstitialAdClicked(), () -> mImpressListener.onInterstitialAdClose());
        mImpressListener.onInterstitialAdShow();
    }

    @Override
    public boolean isAdReady() {
        return ready;
    }

    @Override
    public void destory() {
        ready = false;
    }

    @Override
    public String getNetworkName() {
        return "standin";
    }

    @Override
    public String getNetworkPlacementId() {
        return placementId;
    }

    @Override
    public String getNetworkSDKVersion() {
        return "1.0";
    }
}
