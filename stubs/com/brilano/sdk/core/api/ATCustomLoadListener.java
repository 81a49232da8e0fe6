// Stand-in for the ad SDK's listener that a network adapter reports its load to.
package com.brilano.sdk.core.api;

public interface ATCustomLoadListener {
    void onAdDataLoaded();

    void onAdCacheLoaded();

    void onAdLoadError(String errorCode, String errorMsg);
}
