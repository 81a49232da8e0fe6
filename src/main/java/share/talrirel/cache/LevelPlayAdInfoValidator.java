package share.talrirel.cache;

import com.ironsource.u6;
import com.unity3d.mediation.LevelPlayAdInfo;

public abstract class LevelPlayAdInfoValidator {

    /**
     * Checks only adInfo for null; the ironSourceAd argument is not read.
     */
    public static void validateAdInfo(u6 ironSourceAd, LevelPlayAdInfo adInfo) {
        ParamChecks.checkNotNull(adInfo, "adInfo");
    }
}
