/*
 * Static hooks for ironSource ad-loaded callbacks. Each one null-checks only its ad instance
 * argument through Intrinsics and then returns, and the listener argument is neither checked nor
 * used.
 */
package share.talrirel.cache;

import com.ironsource.B2;
import com.ironsource.K;
import com.ironsource.Zb;
import com.ironsource.i6;

import kotlin.jvm.internal.Intrinsics;

public abstract class IronSourceListenerChecks {

    public static void onFullscreenAdLoaded(K listener, i6 fullscreenAdInstance) {
        Intrinsics.checkNotNullParameter(fullscreenAdInstance, "fullscreenAdInstance");
    }

    public static void onBannerAdLoaded(K listener, B2 bannerAdInstance) {
        Intrinsics.checkNotNullParameter(bannerAdInstance, "bannerAdInstance");
    }

    public static void onNativeAdLoaded(K listener, Zb nativeAdInstance) {
        Intrinsics.checkNotNullParameter(nativeAdInstance, "nativeAdInstance");
    }

}
