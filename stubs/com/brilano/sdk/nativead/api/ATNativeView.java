// Stand-in for the ad SDK's native container view: a plain frame.
package com.brilano.sdk.nativead.api;

import android.content.Context;

public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) {
        super(context);
    }

    public void destory() {
        removeAllViews();
    }
}
