// Stand-in for the ad SDK's native loader: no network, so a request reports no fill and no ad is held.
package com.brilano.sdk.nativead.api;

import android.content.Context;

import com.brilano.sdk.core.api.ATAdInfo;
import com.brilano.sdk.core.api.ATAdSourceStatusListener;
import com.brilano.sdk.core.api.ATAdStatusInfo;
import com.brilano.sdk.core.api.AdError;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) { }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) { }

    public void makeAdRequest() {
        if (listener != null) listener.onNativeAdLoadFail(new AdError("4001", "No fill: this stand-in has no ad network"));
    }

    public NativeAd getNativeAd() { return null; }

    public ATAdStatusInfo checkAdStatus() { return new ATAdStatusInfo(false, null); }

    public List<ATAdInfo> checkValidAdCaches() { return Collections.emptyList(); }
}
