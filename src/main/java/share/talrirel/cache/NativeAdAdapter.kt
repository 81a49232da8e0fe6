/*
 * Connects an SDK native ad request to the aggregation layer's AdEventListener. initNativeAd
 * builds the request object with a load listener, and loadAd either reports an already cached ad
 * or asks the SDK for a new one. A successful load stores the ad in AdHolderCache under
 * placementId and installs its event listeners. Showing takes that cached entry (or reuses
 * currentNativeAd), adds an ATNativeView to the caller's container and renders either a template
 * or a self-rendered layout. Every call on atNative is null-safe, so initNativeAd must run first
 * or loading quietly does nothing.
 */
package share.talrirel.cache

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.nativead.api.ATNative
import com.brilano.sdk.nativead.api.ATNativeAdView
import com.brilano.sdk.nativead.api.ATNativeDislikeListener
import com.brilano.sdk.nativead.api.ATNativeEventExListener
import com.brilano.sdk.nativead.api.ATNativeMaterial
import com.brilano.sdk.nativead.api.ATNativeNetworkListener
import com.brilano.sdk.nativead.api.ATNativePrepareExInfo
import com.brilano.sdk.nativead.api.ATNativeView
import com.brilano.sdk.nativead.api.NativeAd
import com.sharead.ad.aggregation.base.AdType

/**
 * Native TopOn adapter.
 * Renders native ad content into the provided view container, either as an express
 * template or through a self-rendered view.
 */
class NativeAdAdapter : TopOnAd() {
    companion object {
        private const val LOG_TAG = "ad_aggregation_native"
    }

    /**
     * Created in initNativeAd and null before that, so loadAd, getTopAdInfo, getEcpm and isLoading
     * do nothing or fall back to defaults until init has run.
     */
    private var atNative: ATNative? = null
    /**
     * Set only after renderAd gets through prepare without an exception; showAd reuses it, onPause
     * and onResume forward to it, and getNetworkFirmId prefers it over the cache.
     */
    private var currentNativeAd: NativeAd? = null

    override fun getAdType(): AdType = AdType.Native

    override fun initNativeAd(context: Context) {
        val listener = object : ATNativeNetworkListener {
            override fun onNativeAdLoaded() {
                AdLog.i(
                    LOG_TAG,
                    "onNativeAdLoaded  " + placementId + " ismPreload=" + isPreload
                            + "    " + adListener
                )
                reportEvent("load success..." + placementId + "   ismPreload=" + isPreload + "  " + adListener)

                // The loaded ad is read back from the request object, because the load callback
                // carries no ad.
                val newNativeAd = atNative?.nativeAd
                AdLog.i(
                    LOG_TAG,
                    "onNativeAdLoadedSuccess  " + adKey + "   " + placementId
                            + " ismPreload=" + isPreload + "    " + adListener
                            + "  " + newNativeAd
                )
                // A load callback with no ad object is still reported as a load, with a null info
                // map, so the listener gets a result either way.
                if (newNativeAd == null) {
                    adListener?.onLoaded(null, false)
                } else {
                    // Storing first yields the entry whose ad gets the event listeners, and from
                    // here on isAdReady reports true for this placement.
                    val entry = AdHolderCache.store(placementId, newNativeAd)
                    setEventListeners(entry)
                    val entryAdInfo = newNativeAd.getAdInfo()

                    // Missing ad info gives resolvePriceThen a null price; the info map is built
                    // and onLoaded fired only inside its block.
                    val ecpm = if (entryAdInfo != null) entryAdInfo.getEcpm() else null
                    resolvePriceThen(ecpm) {
                        val infoMap = buildInfoMap(entryAdInfo)
                        val topOnSourceName = AdSourceMapper.map(
                            entryAdInfo?.getNetworkFirmId(),
                            entryAdInfo?.getNetworkName()
                        )
                        val adMaterial = newNativeAd.getAdMaterial()
                        AdLog.log(
                            "mATNative?.checkAdStatus()?.atTopAdInfo?.networkFirmId: "
                                    + topOnSourceName + "    " + adMaterial?.getAdFrom()
                                    + "    " + entryAdInfo?.getAdsourceId()
                                    + "     " + entryAdInfo?.getNetworkPlacementId()
                        )
                        // Template ads are flagged so the receiver can tell them from
                        // self-rendered ones; for other ads the key is absent rather than false.
                        if (newNativeAd.isNativeExpress) {
                            infoMap["key_topon_template_rending"] = true
                        }
                        AdLog.i(LOG_TAG, "newNativeAd.adInfo = " + newNativeAd.getAdInfo())
                        // The false second argument marks a fresh network load, while loadAd's
                        // cache hit passes true.
                        adListener?.onLoaded(infoMap, false)
                    }
                }
            }

            override fun onNativeAdLoadFail(error: AdError?) {
                // The price is reset to 0.0 on every failure, before the listener is notified.
                setPrice(0.0)

                AdLog.i(
                    LOG_TAG,
                    "onNativeAdLoadFail, " + error?.fullErrorInfo
                )
                reportEvent("load fail...：" + error?.fullErrorInfo)
                val map = HashMap<String, Any?>()
                // The code is turned into text; with a null error this yields the string "null",
                // since toString is called on a nullable value.
                map["message"] = error?.code.toString()
                map["error"] = error?.desc ?: ""
                // The source key is added only when the error carries a platform code.
                error?.platformCode?.let {
                    map["source"] = AdSourceMapper.map(error)
                }
                // A failure goes only to onLoadFailed; onLoaded is not called on this path.
                adListener?.onLoadFailed(map)
            }
        }
        // The request is bound to the placementId as it stands at init time; a later change of
        // placementId does not rebuild it.
        atNative = ATNative(context, placementId, listener)
        atNative?.setAdSourceStatusListener(AdSourceStatusProvider.DefaultStatusListener())
        afterInit()
    }

    override fun loadAd() {
        // A cached ad is reported straight away with true as the second argument and no request is
        // made; its info comes from the entry matching adHashCode, and when none matches the map
        // is still built from null ad info.
        if (isAdReady()) {
            AdLog.i(
                LOG_TAG,
                "loadAd: mHashCode==" + adHashCode + "  " + placementId
            )
            val entry = AdHolderCache.find(placementId, adHashCode)
            val adNative = entry?.nativeAd
            val infoMap = buildInfoMap(adNative?.adInfo)
            if (adNative?.isNativeExpress == true) {
                infoMap["key_topon_template_rending"] = true
            }
            adListener?.onLoaded(infoMap, true)
        } else {
            // An empty extras map is set before each request.
            val extras = HashMap<String, Any?>()
            atNative?.setLocalExtra(extras)
            atNative?.makeAdRequest()
        }
    }

    /**
     * Returns the SDK's view of its top ready ad, or null before init; getEcpm prices from this
     * rather than from the cached entry.
     */
    fun getTopAdInfo(): ATAdInfo? {
        val status = atNative?.checkAdStatus()
        return status?.atTopAdInfo
    }

    /**
     * Looks first at the shown ad, then at the cache entry found with hash 0, and returns -1 when
     * neither gives a firm id.
     */
    override fun getNetworkFirmId(): Int {
        val targetAd = currentNativeAd
            ?: AdHolderCache.find(placementId, 0)?.nativeAd
        val networkFirmId = targetAd?.adInfo?.getNetworkFirmId()
        return networkFirmId ?: -1
    }

    /**
     * Once an ad has rendered, later calls redraw that same ad without a cache lookup and pass no
     * entry, so renderAd does not mark any entry shown on this path.
     */
    override fun showAd(container: ViewGroup, scenario: String) {
        val existingAd = currentNativeAd
        if (existingAd != null) {
            renderAd(container, scenario, null, existingAd)
        } else {
            showAdWithCallback(container, scenario, null)
        }
    }

    /**
     * Without a cached ad only the type key is returned, so callers always get at least type
     * Native.
     */
    override fun getInfoMap(): HashMap<String, Any?> {
        val entry = AdHolderCache.find(placementId, 0)
        val adNative = entry?.nativeAd
        if (adNative != null) {
            return buildInfoMap(adNative.adInfo)
        }
        val result = HashMap<String, Any?>()
        result["type"] = "Native"
        return result
    }

    override fun getEcpm(): Double {
        val topAdInfo = getTopAdInfo()
        return resolvePrice(topAdInfo?.getEcpm())
    }

    /**
     * Claims the cached ad without drawing it: it swaps in the callback, marks the entry shown and
     * records the ad's hash for later lookups by loadAd and releaseAdHolder. With no cached ad
     * nothing changes and the callback is not stored.
     */
    override fun attachAd(context: Context, scenario: String, callback: AdEventListener?) {
        val entry = AdHolderCache.find(placementId, 0)
        val adNative = entry?.nativeAd
        if (adNative != null) {
            if (callback != null) {
                this.adListener = callback
            }
            entry?.markShown()
            adHashCode = adNative.hashCode()
            AdLog.i(LOG_TAG, "showAd: mHashCode=" + adHashCode)
        }
    }

    /**
     * Returns without doing anything when the cache has no ad, leaving adListener unchanged; a
     * null callback keeps the current listener.
     */
    override fun showAdWithCallback(
        container: ViewGroup,
        scenario: String,
        callback: AdEventListener?
    ) {
        val entry = AdHolderCache.find(placementId, 0)
        val adNative = entry?.nativeAd ?: return
        if (callback != null) {
            this.adListener = callback
        }
        renderAd(container, scenario, entry, adNative)
    }

    /**
     * Ready means the cache holds an ad for this placement, whatever atNative's own status says.
     */
    override fun isAdReady(): Boolean = AdHolderCache.hasAd(placementId)

    fun reportEvent(event: String) {
        adListener?.onEvent(placementId, event)
    }

    /**
     * Before init the missing request object makes this report not loading.
     */
    override fun isLoading(): Boolean = atNative?.checkAdStatus()?.isLoading ?: false

    private fun renderAd(
        container: ViewGroup,
        scenario: String,
        entry: AdCacheEntry?,
        adNative: NativeAd
    ) {
        // The stored scenario is picked up by buildInfoMap in later click and impression reports.
        this.scenario = scenario
        adHashCode = adNative.hashCode()
        AdLog.i(
            LOG_TAG,
            "22showAd2:  " + scenario + "  mHashCode=" + adHashCode
        )

        val nativeRequest = atNative
        val adMaterial = adNative.getAdMaterial()
        val adFrom = adMaterial?.getAdFrom()
        val adReady = isAdReady()
        AdLog.log(
            "2========================getNativeAd: " + nativeRequest
                    + "    nativeAd " + adNative + "   adFrom=" + adFrom + "   " + adReady
        )

        AdLog.d(LOG_TAG, "showAd: Native")
        // The self-render layout must already sit inside the container under this id. It is
        // detached from its parent so it can be handed to the SDK inside the new ATNativeView. If
        // it is absent nothing is drawn, even for template ads, and only a warning is logged.
        val selfRenderView: View? = container.findViewById<View?>(ResourceIdUtils.getViewId("topon_selfrender_view"))
        if (selfRenderView != null) {
            removeFromParent(selfRenderView)
        }
        if (selfRenderView == null) {
            AdLog.w(LOG_TAG, "showAd: selfRenderView view is null")
        } else {
            // Video starts muted.
            adNative.setVideoMute(true)
            val topOnAdView = ATNativeView(container.context)
            // These two scenarios make the ad view fill the container's height; every other
            // scenario wraps the height around the content, and width always matches the parent.
            if (
                TextUtils.equals(scenario, "detail_pop_show")
                || TextUtils.equals(scenario, "trending_feed")
            ) {
                container.addView(
                    topOnAdView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            } else {
                container.addView(
                    topOnAdView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
            topOnAdView.removeAllViews()
            logMaterial(adNative.getAdMaterial())
            try {
                // bindSelfRenderView fills this for self-rendered ads; template ads pass it to
                // prepare as created.
                val bindInfo = ATNativePrepareExInfo()
                if (adNative.isNativeExpress) {
                    AdLog.w(LOG_TAG, "showAd: isNativeExpress")
                    // Templates draw themselves, so no self-render view is passed.
                    adNative.renderAdContainer(topOnAdView, null)
                } else {
                    AdLog.d(LOG_TAG, "showAd: bindSelfRenderView")
                    NativeViewBinder.bindSelfRenderView(
                        container.context,
                        adNative.getAdMaterial(),
                        selfRenderView,
                        bindInfo
                    )
                    adNative.renderAdContainer(topOnAdView, selfRenderView)
                }
                // prepare runs after rendering in both branches; the ad is kept as currentNativeAd
                // and the entry is marked shown only if prepare and every step before it succeed.
                adNative.prepare(topOnAdView, bindInfo)
                this.currentNativeAd = adNative
                entry?.markShown()
                topOnAdView.setVisibility(View.VISIBLE)
                container.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
                adListener?.onError(
                    hashMapOf<String, Any?>("error" to e.message)
                )
                AdLog.w(LOG_TAG, "showAd: Exception " + e.message)
            }
        }
    }

    /**
     * The listeners are attached to the ad object itself, so they fire for that ad whichever show
     * path drew it. Most callbacks only forward a name through reportEvent; clicks and impressions
     * also send a full info map.
     */
    private fun setEventListeners(adEntry: AdCacheEntry) {
        adEntry.nativeAd.setNativeEventListener(object : ATNativeEventExListener {
            override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
                AdLog.i(
                    LOG_TAG,
                    "native ad onAdVideoProgress:" + progress
                )
                reportEvent("onAdVideoProgress")
            }

            override fun onAdVideoEnd(view: ATNativeAdView?) {
                AdLog.i(LOG_TAG, "native ad onAdVideoEnd")
                reportEvent("onAdVideoEnd")
            }

            override fun onAdVideoStart(view: ATNativeAdView?) {
                AdLog.i(LOG_TAG, "native ad onAdVideoStart")
                reportEvent("onAdVideoStart")
            }

            // The info map is built at click time, so it carries the scenario of the latest
            // render.
            override fun onAdClicked(view: ATNativeAdView?, info: ATAdInfo) {
                AdLog.i(
                    LOG_TAG,
                    "native ad onAdClicked:\n" + info
                )
                reportEvent("onAdClicked")
                trackClick(info)
            }

            override fun onDeeplinkCallback(view: ATNativeAdView?, info: ATAdInfo, status: Boolean) {
                AdLog.i(
                    LOG_TAG,
                    "onDeeplinkCallback:" + info + "--status:" + status
                )
                reportEvent("onDeeplinkCallback")
            }

            override fun onAdImpressed(view: ATNativeAdView?, info: ATAdInfo) {
                AdLog.i(
                    LOG_TAG,
                    "native ad onAdImpressed:\n" + info
                )
                reportEvent("onAdImpressed ~~~~~")
                // An impression marks the entry shown even when nothing else has marked it.
                adEntry.markShown()
                trackImpression(info)
            }

            override fun onAdActReward(info: ATAdInfo?, reward: Int) {
            }

            override fun onAdActRewardSuccess(info: ATAdInfo?) {
            }
        })
        adEntry.nativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener {
            override fun onAdCloseButtonClick(
                view: ATNativeAdView?,
                info: ATAdInfo
            ) {
                AdLog.i(
                    LOG_TAG,
                    "native ad onAdCloseButtonClick"
                )
                reportEvent("native ad onAdCloseButtonClick")
            }
        })
    }

    /**
     * For example, with an empty scenario the map holds just mid, source, lid, type and ecpm; with
     * null adInfo, source and lid come from nulls, and ecpm always goes through resolvePrice.
     */
    private fun buildInfoMap(adInfo: ATAdInfo?): HashMap<String, Any?> {
        val result = HashMap<String, Any?>()
        if (scenario.isNotEmpty()) {
            result["scenario"] = scenario
        }
        result["mid"] = placementId
        result["source"] = AdSourceMapper.map(
            adInfo?.getNetworkFirmId(),
            adInfo?.getNetworkName()
        )
        result["lid"] = adInfo?.getNetworkPlacementId()
        result["type"] = "Native"
        result["ecpm"] = resolvePrice(adInfo?.getEcpm())
        return result
    }

    private fun trackClick(adInfo: ATAdInfo?) {
        val infoMap = buildInfoMap(adInfo)
        adListener?.onClick(infoMap)
    }

    private fun trackImpression(adInfo: ATAdInfo?) {
        val infoMap = buildInfoMap(adInfo)
        adListener?.onImpression(infoMap)
    }

    override fun onPause() {
        super.onPause()
        currentNativeAd?.onPause()
    }

    override fun onResume() {
        super.onResume()
        currentNativeAd?.onResume()
    }

    /**
     * The cache entry for the shown ad is released first, then the request's listeners are
     * cleared; atNative itself is kept.
     */
    override fun destroy() {
        super.destroy()
        AdLog.log("destroy: mHashCode=" + adHashCode)
        releaseAdHolder()
        if (atNative != null) {
            atNative?.setAdListener(null)
        }
        if (atNative != null) {
            atNative?.setAdSourceStatusListener(null)
        }
    }

    private fun removeFromParent(view: View) {
        if (view.parent is ViewGroup) {
            AdLog.d(
                LOG_TAG,
                "showAd remove from parent  " + view
            )
            (view.parent as ViewGroup).removeView(view)
        }
    }

    private fun logMaterial(material: ATNativeMaterial?) {
        if (material != null) {
            val adType = material.getAdType()
            // The material type code is compared as a string while the native type is an Int; an
            // unmatched material type is logged as unknown, while an unmatched native type logs
            // nothing.
            if (adType == "1") {
                AdLog.i(
                    LOG_TAG,
                    "Ad source type: Video, video duration: " + material.getVideoDuration()
                )
            } else if (adType == "2") {
                AdLog.i(LOG_TAG, "Ad source type: Image")
            } else {
                AdLog.i(LOG_TAG, "Ad source type: Unknown")
            }
            val nativeType = material.getNativeType()
            if (nativeType == 1) {
                AdLog.i(LOG_TAG, "Native type: Feed")
            } else if (nativeType == 2) {
                AdLog.i(LOG_TAG, "Native type: Patch")
            }

            AdLog.i(
                LOG_TAG,
                """
     show native material:
     getTitle:${material.getTitle()}
     getDescriptionText:${material.getDescriptionText()}
     getNativeType:${material.getNativeType()}
     getIconImageUrl:${material.getIconImageUrl()}
     getMainImageUrl:${material.getMainImageUrl()}
     getMainImageWidth:${material.getMainImageWidth()}
     getMainImageHeight:${material.getMainImageHeight()}
     getVideoWidth:${material.getVideoWidth()}
     getVideoHeight:${material.getVideoHeight()}
     getAppPrice:${material.getAppPrice()}
     getAppCommentNum:${material.getAppCommentNum()}
     getCallToActionText:${material.getCallToActionText()}
     getStarRating:${material.getStarRating()}
     getVideoUrl:${material.getVideoUrl()}
     getAdChoiceIconUrl:${material.getAdChoiceIconUrl()}
     getAdFrom:${material.getAdFrom()}
     getImageUrlList:${material.getImageUrlList()}
     getNetworkInfoMap:${material.getNetworkInfoMap()}
     getAdAppInfo:${material.getAdAppInfo()}
     getNativeAdInteractionType:${material.getNativeAdInteractionType()}
     getVideoDuration:${material.getVideoDuration()}
     getAdvertiserName:${material.getAdvertiserName()}
     getNativeType:${material.getNativeType()}
     getAdType:${material.getAdType()}
     getNativeCustomVideo:${material.getNativeCustomVideo()}
     getAdLogo:${material.getAdLogo()}
     getNativeExpressWidth:${material.getNativeExpressWidth()}
     getNativeExpressHeight${material.getNativeExpressHeight()}
     
     """.trimIndent()
            )
        }
    }

    private fun afterInit() {
    }

    /**
     * Only an entry found by adHashCode that reports ready is released and removed from the cache;
     * otherwise the cache is left as is.
     */
    private fun releaseAdHolder() {
        val entry = AdHolderCache.find(placementId, adHashCode)
        if (entry != null && entry.isReady()) {
            entry.release()
            AdHolderCache.unregister(adHashCode, placementId, true)
        }
    }
}
