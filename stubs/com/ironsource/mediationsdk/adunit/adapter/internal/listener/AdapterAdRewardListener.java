// Stand-in for ironSource's reward listener.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdRewardListener {
    void onAdRewarded();
}
