/*
 * Appends each stored ad as a new entry, even when the same ad is stored twice. Lookups scan in
 * insertion order under one lock.
 */
package share.talrirel.cache

import com.brilano.sdk.nativead.api.NativeAd

/** Loaded native ads per placement, kept until shown and destroyed. */
object AdHolderCache {
    private val entries = ArrayList<AdCacheEntry>()

    @Synchronized
    fun store(placementId: String, ad: NativeAd): AdCacheEntry =
        AdCacheEntry(placementId, ad).also { entries.add(it) }

    /** With hash 0, the first ad of the placement not yet shown; else the ad with that hash. */
    @Synchronized
    fun find(placementId: String, adHashCode: Int): AdCacheEntry? = entries.firstOrNull {
        // Released entries never match. Example: ads A and then B are stored for "p" and A is
        // shown. find("p", 0) gives B, while find("p", hash of A) still gives A.
        it.placementId == placementId && it.isReady() &&
            if (adHashCode == 0) !it.isShown else it.nativeAd.hashCode() == adHashCode
    }

    /** Whether the placement has an ad ready to show. */
    @Synchronized
    fun hasAd(placementId: String): Boolean = find(placementId, 0) != null

    /** Drops the entry of the ad with that hash, releasing it first unless already released. */
    @Synchronized
    fun unregister(adHashCode: Int, placementId: String, released: Boolean) {
        // Released entries match here too, and an unknown hash does nothing.
        val entry = entries.firstOrNull { it.placementId == placementId && it.nativeAd.hashCode() == adHashCode } ?: return
        if (!released) entry.release()
        entries.remove(entry)
    }
}
