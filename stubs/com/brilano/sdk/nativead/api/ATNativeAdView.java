// Stand-in for the ad SDK's native ad view: a plain frame.
package com.brilano.sdk.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
