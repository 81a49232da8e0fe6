// Stand-in network for the ad SDK's full-screen ads: loads at once, shows a dialog over the Activity (tap = click, dismiss = close).
package com.brilano.sdk.standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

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
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> mImpressListener.onInterstitialAdClicked());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> mImpressListener.onInterstitialAdClose());
        dialog.show();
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
