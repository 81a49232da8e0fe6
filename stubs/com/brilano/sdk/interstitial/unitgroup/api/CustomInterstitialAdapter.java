// Stand-in for the ad SDK's base of a network's interstitial adapter.
package com.brilano.sdk.interstitial.unitgroup.api;

import android.app.Activity;

import com.brilano.sdk.core.api.ATBaseAdAdapter;

public abstract class CustomInterstitialAdapter extends ATBaseAdAdapter {
    protected CustomInterstitialEventListener mImpressListener;
    /** Why the ad closed; 99 = it failed to display. */
    protected int mDismissType;

    public abstract void show(Activity activity);

    /** Called by the SDK: shows the ad, reporting to listener. */
    public final void internalShow(Activity activity, CustomInterstitialEventListener listener) {
        mImpressListener = listener;
        mDismissType = 0;
        show(activity);
    }
}
