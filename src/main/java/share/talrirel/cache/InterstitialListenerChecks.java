/*
 * Static versions of LevelPlay interstitial listener callbacks that only check their arguments for
 * null through Intrinsics and otherwise do nothing. The listener parameter is never checked or
 * called.
 */
package share.talrirel.cache;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class InterstitialListenerChecks {

    /**
     * Only adInfo is checked; a non-null adInfo returns with no effect.
     */
    public static void onAdReady(LevelPlayInterstitialAdListener levelPlayInterstitialAdListener, LevelPlayAdInfo levelPlayAdInfo) {
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdLoadFailed(LevelPlayInterstitialAdListener levelPlayInterstitialAdListener, LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        // error is checked before adInfo, so when both are null the failure names error.
        Intrinsics.checkNotNullParameter(levelPlayAdError, "error");
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdOpened(LevelPlayInterstitialAdListener levelPlayInterstitialAdListener, LevelPlayAdInfo levelPlayAdInfo) {
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdClosed(LevelPlayInterstitialAdListener levelPlayInterstitialAdListener, LevelPlayAdInfo levelPlayAdInfo) {
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

}
