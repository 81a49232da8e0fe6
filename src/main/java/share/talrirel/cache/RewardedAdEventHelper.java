/*
 * Provides rewarded-ad event hooks that receive a LevelPlayRewardedAdListener. Each hook only
 * null-checks its error or ad-info arguments and makes no listener call. A null argument throws an
 * exception that names the parameter.
 */
package share.talrirel.cache;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener;

import kotlin.jvm.internal.Intrinsics;

public abstract class RewardedAdEventHelper {
    public static void onAdShowFailedEvent(LevelPlayRewardedAdListener levelPlayRewardedAdListener, LevelPlayAdError levelPlayAdError, LevelPlayAdInfo levelPlayAdInfo) {
        // Error is checked before adInfo, so if both are null the exception names error.
        Intrinsics.checkNotNullParameter(levelPlayAdError, "error");
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdOpenedEvent(LevelPlayRewardedAdListener levelPlayRewardedAdListener, LevelPlayAdInfo levelPlayAdInfo) {
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdClosedEvent(LevelPlayRewardedAdListener levelPlayRewardedAdListener, LevelPlayAdInfo levelPlayAdInfo) {
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }

    public static void onAdRewardedEvent(LevelPlayRewardedAdListener levelPlayRewardedAdListener, LevelPlayAdInfo levelPlayAdInfo) {
        Intrinsics.checkNotNullParameter(levelPlayAdInfo, "adInfo");
    }
}
