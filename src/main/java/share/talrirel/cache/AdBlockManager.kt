/*
 * Tracks on-screen ads as a synchronized set of keys: a show adds a key and a close removes it.
 */
package share.talrirel.cache

import com.sharead.ad.aggregation.base.AdType

/**
 * Keeps full-screen ads from stacking: while an ad of a type is on screen (shown, not yet
 * closed), another show of that type is blocked.
 */
object AdBlockManager {
    private val onScreen = HashSet<String>()

    @Synchronized
    fun shouldBlock(type: AdType, placementId: String, extra: Map<String, Any?>?): Boolean {
        // Only the type prefix is checked, so an open ad of that type on any placement blocks.
        return onScreen.any { it.startsWith(type.name + "|") }
    }

    @Synchronized
    fun onAdShown(type: AdType, placementId: String, adKey: String) {
        // A close removes only a key built from the same three values.
        onScreen.add(type.name + "|" + placementId + "|" + adKey)
    }

    @Synchronized
    fun onAdClosed(type: AdType, placementId: String, adKey: String) {
        onScreen.remove(type.name + "|" + placementId + "|" + adKey)
    }
}
