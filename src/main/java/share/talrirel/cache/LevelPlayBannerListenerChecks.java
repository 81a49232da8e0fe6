package share.talrirel.cache;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

/**
 * Each method only validates its non-null arguments and does nothing else; the listener argument
 * is never read.
 */
public abstract class LevelPlayBannerListenerChecks {

    public static void onAdLoaded(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo) {
        NullChecks.checkParameter(levelPlayAdInfo, "adInfo");
    }

    /**
     * adInfo is checked before error, so NullChecks sees adInfo first when both are null.
     */
    public static void onAdLoadFailed(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo, LevelPlayAdError levelPlayAdError) {
        NullChecks.checkParameter(levelPlayAdInfo, "adInfo");
        NullChecks.checkParameter(levelPlayAdError, "error");
    }

    public static void onAdExpanded(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo) {
        NullChecks.checkParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdDisplayed(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo) {
        NullChecks.checkParameter(levelPlayAdInfo, "adInfo");
    }

    /**
     * Same single adInfo check as the other one-argument callbacks.
     */
    public static void onAdCollapsed(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo) {
        NullChecks.checkParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdClicked(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo) {
        NullChecks.checkParameter(levelPlayAdInfo, "adInfo");
    }

}
