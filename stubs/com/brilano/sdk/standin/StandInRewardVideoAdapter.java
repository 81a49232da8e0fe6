// Stand-in network for the ad SDK's rewarded videos: loads at once, plays as a dialog over the Activity (tap = click; dismiss = end, reward, close).
package com.brilano.sdk.standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.brilano.sdk.rewardvideo.unitgroup.api.CustomRewardVideoAdapter;

import java.util.Map;

public class StandInRewardVideoAdapter extends CustomRewardVideoAdapter {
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
            mImpressionListener.onRewardedVideoAdPlayFailed("", "standin ad not ready");
            return;
        }
        ready = false;
        StandInAdDialog.show(activity, "Rewarded ad", Color.rgb(0x1B, 0x5E, 0x20),
                () -> mImpressionListener.onRewardedVideoAdPlayClicked(), () -> {
                    mImpressionListener.onRewardedVideoAdPlayEnd();
                    mImpressionListener.onReward();
                    mImpressionListener.onRewardedVideoAdClosed();
                });
        mImpressionListener.onRewardedVideoAdPlayStart();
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
