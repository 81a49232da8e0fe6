// Stand-in for the ad SDK's listener that a rewarded video adapter reports its show to.
package com.brilano.sdk.rewardvideo.unitgroup.api;

public interface CustomRewardedVideoEventListener {
    void onRewardedVideoAdPlayStart();

    void onRewardedVideoAdPlayEnd();

    void onRewardedVideoAdPlayFailed(String errorCode, String errorMsg);

    void onRewardedVideoAdPlayClicked();

    void onRewardedVideoAdClosed();

    void onReward();
}
