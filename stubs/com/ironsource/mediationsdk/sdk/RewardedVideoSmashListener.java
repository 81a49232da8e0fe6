// Stand-in for ironSource's rewarded video adapter listener: the callbacks the app calls.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface RewardedVideoSmashListener {
    void onRewardedVideoInitSuccess();

    void onRewardedVideoInitFailed(IronSourceError error);

    void onRewardedVideoLoadSuccess();

    void onRewardedVideoLoadFailed(IronSourceError error);

    void onRewardedVideoAvailabilityChanged(boolean available);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdVisible();

    void onRewardedVideoAdStarted();

    void onRewardedVideoAdClicked();

    void onRewardedVideoAdRewarded();

    void onRewardedVideoAdEnded();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdShowFailed(IronSourceError error);
}
