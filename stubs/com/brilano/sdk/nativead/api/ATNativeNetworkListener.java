// Stand-in for the ad SDK's native load listener.
package com.brilano.sdk.nativead.api;

import com.brilano.sdk.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();
    void onNativeAdLoadFail(AdError adError);
}
