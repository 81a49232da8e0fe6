package share.talrirel.cache;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedInterstitialAdApi;

public abstract class RewardedAdConfigBuilders {

    /**
     * Static method to create show config builder.
     */
    public static FullScreenAd.ShowConfigBuilder createShowConfigBuilder(RewardedInterstitialAdApi api) {
        // A null api throws NullPointerException; no builder is kept here.
        return api.buildShowAdConfig();
    }

    /**
     * Static method to create load config builder.
     */
    public static Ad.LoadConfigBuilder createLoadConfigBuilder(RewardedInterstitialAdApi api) {
        // Same as above: a fresh call on api each time, with no caching.
        return api.buildLoadAdConfig();
    }

}
