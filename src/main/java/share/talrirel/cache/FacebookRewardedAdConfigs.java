/*
 * Static helpers that ask a rewarded video ad API object for its load and show configuration
 * builders and return them unchanged.
 */
package share.talrirel.cache;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedVideoAdApi;

public abstract class FacebookRewardedAdConfigs {

    public static Ad.LoadConfigBuilder buildLoadConfig(RewardedVideoAdApi ad) {
        return ad.buildLoadAdConfig();
    }

    public static FullScreenAd.ShowConfigBuilder buildShowConfig(RewardedVideoAdApi ad) {
        return ad.buildShowAdConfig();
    }
}
