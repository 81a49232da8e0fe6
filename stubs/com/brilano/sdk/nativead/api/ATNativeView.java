// Stand-in for the ad SDK's native view that apps add to their layout.
package com.brilano.sdk.nativead.api;

import android.content.Context;

public class ATNativeView extends ATNativeAdView {
    public ATNativeView(Context context) {
        super(context);
    }

    /** Releases what was rendered into this view. */
    public void destory() {
        removeAllViews();
    }
}
