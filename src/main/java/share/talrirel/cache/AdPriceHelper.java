/*
 * Looks up a price in shared preferences by placement id; a null id returns 0 at once.
 */
package share.talrirel.cache;

import android.content.Context;

/**
 * The price (ecpm) the app's ad config gives an ad unit, kept in the prefs file "ad_price" under
 * the unit's placement id; 0 when none is set. Reads prefs, so it is called off the main thread.
 */
public final class AdPriceHelper {
    private AdPriceHelper() {
    }

    public static double getAdPrice(String placementId) {
        if (placementId == null) {
            return 0.0;
        }
        // The price is stored as a float and widened, so 1.1f comes back as about 1.1000000238.
        // AppContextHolder's context must already be set.
        return AppContextHolder.getContext().getSharedPreferences("ad_price", Context.MODE_PRIVATE)
                .getFloat(placementId, 0f);
    }
}
