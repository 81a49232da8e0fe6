/*
 * Static versions of LevelPlay banner view listener callbacks. Each one null-checks its adInfo
 * argument with Intrinsics and does nothing more, leaving the listener parameter unchecked and
 * uncalled.
 */
package share.talrirel.cache;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class LevelPlayBannerListenerChecks {

    /**
     * A non-null adInfo returns at once with no side effect, so a call acts purely as a guard.
     */
    public static void onAdLoaded(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo) {
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

    /**
     * adInfo is checked before error, so Intrinsics sees adInfo first when both are null.
     */
    public static void onAdLoadFailed(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo, LevelPlayAdError levelPlayAdError) {
        // Here adInfo comes before error in the parameter list, which is the reverse of the
        // interstitial onAdLoadFailed, and the check order follows the parameters.
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
        // This check is reached only when adInfo is non-null; a null error then throws with the
        // name error.
        Intrinsics.checkNotNullParameter(levelPlayAdError, "error");
    }

    public static void onAdExpanded(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo) {
        // Expanded, displayed, collapsed and clicked all share the same single adInfo check.
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdDisplayed(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo) {
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdCollapsed(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo) {
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdClicked(LevelPlayBannerAdViewListener levelPlayBannerAdViewListener, LevelPlayAdInfo levelPlayAdInfo) {
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

}
