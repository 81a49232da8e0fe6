package share.talrirel.cache;

import com.ironsource.B2;
import com.ironsource.K;
import com.ironsource.Zb;
import com.ironsource.i6;

/**
 * Each method checks only that the loaded instance is non-null; the listener argument is unused.
 */
public abstract class IronSourceListenerChecks {

    public static void onFullscreenAdLoaded(K listener, i6 fullscreenAdInstance) {
        NullChecks.checkParameter(fullscreenAdInstance, "fullscreenAdInstance");
    }

    public static void onBannerAdLoaded(K listener, B2 bannerAdInstance) {
        NullChecks.checkParameter(bannerAdInstance, "bannerAdInstance");
    }

    public static void onNativeAdLoaded(K listener, Zb nativeAdInstance) {
        NullChecks.checkParameter(nativeAdInstance, "nativeAdInstance");
    }

}
