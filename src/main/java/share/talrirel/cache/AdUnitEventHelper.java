/*
 * onAdUnitReleased has an empty body. onAdUnitCallbackAttached only throws if adUnitCallback is
 * null.
 */
package share.talrirel.cache;

import com.ironsource.M0;
import com.ironsource.v0;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdUnitEventHelper {
    public static void onAdUnitReleased(M0 adUnit) {
    }

    public static void onAdUnitCallbackAttached(M0 adUnit, v0 adUnitCallback) {
        Intrinsics.checkNotNullParameter(adUnitCallback, "adUnitCallback");
    }
}
