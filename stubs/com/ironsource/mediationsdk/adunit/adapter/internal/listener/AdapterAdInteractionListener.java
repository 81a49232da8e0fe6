// Stand-in for ironSource's ad-interaction listener: the callbacks the app calls.
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdInteractionListener {
    void onAdVisible();

    void onAdStarted();

    void onAdEnded();

    void onAdClosed();
}
