// Stand-in for the ad SDK's auto-loading interstitials: shows the placement's loaded interstitial with the given listener.
package com.brilano.sdk.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.brilano.sdk.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATInterstitialAutoAd {
    private static final Map<String, ATInterstitial> LOADED = new HashMap<>();
    private static boolean initialized;

    public static synchronized void init(Context context) {
        initialized = true;
    }

    static synchronized void onLoaded(ATInterstitial interstitial) {
        LOADED.put(interstitial.getPlacementId(), interstitial);
    }

    public static void show(Activity activity, String placementId, String scenario, ATInterstitialAutoEventListener listener) {
        ATInterstitial interstitial;
        synchronized (ATInterstitialAutoAd.class) {
            interstitial = initialized ? LOADED.remove(placementId) : null;
        }
        if (interstitial == null || !interstitial.isAdReady()) {
            listener.onInterstitialAdVideoError(new AdError("4003", "No auto-loaded ad is ready for " + placementId, null, null, -1, null));
            return;
        }
        interstitial.show(activity, scenario, listener);
    }
}
