package com.brilano.sdk.debug.bean

/** Makes the test ad of a LoadAdBean's format, one per format, placement and local extras, until released. */
object AdOperateFactory {
    private val adOperates = HashMap<String, BaseAdOperate>()

    fun getAdOperate(loadAdBean: LoadAdBean): BaseAdOperate? {
        val format = loadAdBean.adFormat ?: return null
        return adOperates.getOrPut("${format.name}_${loadAdBean.placementId}_${loadAdBean.localExtra}") {
            when (format) {
                AdFormat.NATIVE -> DebugNativeAd(loadAdBean)
                AdFormat.REWARD_VIDEO -> DebugRewardVideoAd(loadAdBean)
                AdFormat.BANNER -> DebugBannerAd(loadAdBean)
                AdFormat.INTERSTITIAL -> DebugInterstitialAd(loadAdBean)
                AdFormat.SPLASH -> DebugSplashAd(loadAdBean)
                AdFormat.MEDIA_VIDEO -> return null
            }
        }
    }

    fun release() {
        adOperates.values.forEach { it.destroy() }
        adOperates.clear()
    }
}
