/*
 * Caches one test ad per format, placement id and local extras, keyed by a string built from all
 * three, and returns the cached ad on later calls. hasValidCache asks every cached ad. release
 * destroys them all and empties the cache.
 */
package com.brilano.sdk.debug.bean

/** Makes the test ad of a LoadAdBean's format, one per format, placement and local extras, until released. */
object AdOperateFactory {
    private val adOperates = HashMap<String, BaseAdOperate>()

    fun getAdOperate(loadAdBean: LoadAdBean): BaseAdOperate? {
        // A bean without a format gets no ad.
        val format = loadAdBean.adFormat ?: return null
        // Example: format SPLASH and placement 123 give a key starting with SPLASH_123_ followed
        // by the extras' string form, so beans with equal extras share one ad.
        return adOperates.getOrPut("${format.name}_${loadAdBean.placementId}_${loadAdBean.localExtra}") {
            when (format) {
                AdFormat.NATIVE -> DebugNativeAd(loadAdBean)
                AdFormat.REWARD_VIDEO -> DebugRewardVideoAd(loadAdBean)
                AdFormat.BANNER -> DebugBannerAd(loadAdBean)
                AdFormat.INTERSTITIAL -> DebugInterstitialAd(loadAdBean)
                AdFormat.SPLASH -> DebugSplashAd(loadAdBean)
                // This return leaves getAdOperate with null before getOrPut stores anything, so
                // MEDIA_VIDEO is never cached.
                AdFormat.MEDIA_VIDEO -> return null
            }
        }
    }

    /** True when one of the test ads holds a loaded ad from this ad source. */
    fun hasValidCache(adSourceId: String): Boolean = adOperates.values.any { it.hasValidCache(adSourceId) }

    fun release() {
        // Destroy runs before clear so that no cached ad is dropped undestroyed.
        adOperates.values.forEach { it.destroy() }
        adOperates.clear()
    }
}
