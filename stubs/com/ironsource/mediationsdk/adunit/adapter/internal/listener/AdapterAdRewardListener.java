package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

// Stand-in for ironSource's reward listener.
public interface AdapterAdRewardListener {
    void onAdRewarded();
}
