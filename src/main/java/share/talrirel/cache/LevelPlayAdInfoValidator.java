/*
 * Only null-checks the ad info through Kotlin Intrinsics, which throws when it is null; the first
 * argument is not read.
 */
package share.talrirel.cache;

import com.ironsource.u6;
import com.unity3d.mediation.LevelPlayAdInfo;

import kotlin.jvm.internal.Intrinsics;

public abstract class LevelPlayAdInfoValidator {

    public static void validateAdInfo(u6 ironSourceAd, LevelPlayAdInfo adInfo) {
        Intrinsics.checkNotNullParameter(adInfo, "adInfo");
    }
}
