// Stand-in for the ad SDK's rewarded-video listener.
package com.brilano.sdk.rewardvideo.api;

import android.content.Context;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATNetworkConfirmInfo;
import com.brilano.sdk.core.api.AdError;

public interface ATRewardVideoExListener {
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdFailed(AdError adError);
    void onRewardedVideoAdPlayStart(ATAdInfo adInfo);
    void onRewardedVideoAdPlayEnd(ATAdInfo adInfo);
    void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo);
    void onRewardedVideoAdClosed(ATAdInfo adInfo);
    void onRewardedVideoAdPlayClicked(ATAdInfo adInfo);
    void onReward(ATAdInfo adInfo);
    void onRewardFailed(ATAdInfo adInfo);
    void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo);
    void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo);
    void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo);
    void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo);
    void onAgainReward(ATAdInfo adInfo);
    void onAgainRewardFailed(ATAdInfo adInfo);
    void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess);
    void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo);
}
