/*
 * Records each ad format the first time it is asked for, and starts the SDK's interstitial auto-ad
 * manager once, with the application context.
 */
package share.talrirel.cache

import android.content.Context
import com.brilano.sdk.interstitial.api.ATInterstitialAutoAd
import com.sharead.ad.aggregation.base.AdType

/** Starts the ad SDK's auto-loading ad manager of a format once per process. */
object AutoAdInitializer {
    private val started = HashSet<AdType>()

    @Synchronized
    fun initialize(context: Context, type: AdType) {
        // HashSet.add returns false for a format already seen, so repeat calls return at once. The
        // lock keeps two threads from both getting past this check.
        if (!started.add(type)) return
        if (type == AdType.Interstitial) {
            ATInterstitialAutoAd.init(context.applicationContext)
        }
    }
}
