// Stand-in for the ad SDK's native ad view, the parent a native ad renders into.
package com.brilano.sdk.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
    }
}
