/*
 * Pairs a native ad with its placement and tracks its shown and released state.
 */
package share.talrirel.cache

import com.brilano.sdk.nativead.api.NativeAd

/** One loaded native ad in AdHolderCache: ready until released; shown once marked. */
class AdCacheEntry(val placementId: String, val nativeAd: NativeAd) {
    var isShown = false
        private set
    private var released = false

    fun markShown() {
        isShown = true
    }

    /** True while the ad is held (not released), shown or not. */
    fun isReady(): Boolean = !released

    fun release() {
        // Repeat calls return here, so the ad is destroyed only once.
        if (released) return
        released = true
        nativeAd.destory()
    }
}
