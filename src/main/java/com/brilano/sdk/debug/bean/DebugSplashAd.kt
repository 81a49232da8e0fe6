/*
 * Wraps one splash ad for the debug screens and forwards its load, show, click, dismiss, deeplink
 * and download-confirm events to the listener from BaseAdOperate. Events with no matching listener
 * method (reward, load timeout) become log lines instead. loadAd applies the bean's extra map and
 * then loads. showAd opens SplashAdShowActivity only when given an Activity and the ad is ready;
 * otherwise it logs the reason. While that screen runs, logCallback passes DebugPrintLogUIHelper
 * messages to the listener, and destroy detaches that callback and every listener from the ad.
 */
package com.brilano.sdk.debug.bean

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATAdSourceStatusListener
import com.brilano.sdk.core.api.ATNetworkConfirmInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.SplashAdShowActivity
import com.brilano.sdk.debug.util.DebugPrintLogUIHelper
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.splashad.api.ATSplashAd
import com.brilano.sdk.splashad.api.ATSplashAdExtraInfo
import com.brilano.sdk.splashad.api.ATSplashExListener
import share.talrirel.cache.LogMessageCallback

internal class DebugSplashAd(private val loadAdBean: LoadAdBean) : BaseAdOperate() {
    /**
     * Built lazily on first use from the bean's context and placement key, so every override below
     * shares the same instance.
     */
    private val splashAd : ATSplashAd by lazy {
        ATSplashAd(
            loadAdBean.getContextObject(),
            loadAdBean.getPlacementKey(),
            object : ATSplashExListener{
                override fun onDeeplinkCallback(
                    entity: ATAdInfo?,
                    isSuccess: Boolean
                ) {
                    getAdListener()?.onDeeplinkCallback(entity, isSuccess)
                }

                override fun onDownloadConfirm(
                    context: Context,
                    adInfo: ATAdInfo,
                    networkConfirmInfo: ATNetworkConfirmInfo
                ) {
                    getAdListener()?.onDownloadConfirm(adInfo, networkConfirmInfo)
                }

                override fun onSplashAdReward(adInfo: ATAdInfo?) {
                    // A null adInfo is logged as an empty string.
                    getAdListener()?.onLogPrint("onSplashAdReward: ${adInfo ?: ""}")
                }

                override fun onAdDismiss(
                    entity: ATAdInfo,
                    splashAdExtraInfo: ATSplashAdExtraInfo?
                ) {
                    // Views are cleared before the listener hears of the dismissal, so the
                    // listener already sees them gone.
                    loadAdBean.hideAndClearViews()
                    getAdListener()?.onAdDismiss(entity)
                }

                override fun onAdLoaded(isTimeout: Boolean) {
                    getAdListener()?.onAdLoaded(isTimeout)
                }

                override fun onAdLoadTimeout() {
                    getAdListener()?.onLogPrint(getString(R.string.brilano_debug_ad_load_timeout))
                }

                override fun onNoAdError(adError: AdError) {
                    // A no-ad error is reported to the listener as a load failure.
                    getAdListener()?.onAdLoadFailed(adError)
                }

                override fun onAdShow(entity: ATAdInfo) {
                    getAdListener()?.onAdShow(entity)
                }

                override fun onAdClick(entity: ATAdInfo) {
                    getAdListener()?.onAdClick(entity)
                }

            }
        )
    }
    override fun isTopAdSource(adSourceId: String): Boolean {
        // If there is no status or no top ad info, the left side is null and never equals the
        // given id, so the result is false.
        return splashAd.checkAdStatus()?.getATTopAdInfo()?.getAdsourceId() == adSourceId
    }

    override fun destroy() {
        super.destroy()
        splashAd.setAdListener(null)
        splashAd.setAdDownloadListener(null)
        splashAd.setAdSourceStatusListener(null)

        // Removes the global log callback that showAd registered, so later log messages stop
        // reaching this object's listener.
        DebugPrintLogUIHelper.setCallback(null)
    }

    override fun setAdSourceStatusListener(adSourceStatusListener: ATAdSourceStatusListener) {
        splashAd.setAdSourceStatusListener(adSourceStatusListener)
    }

    override fun isAdReady(): Boolean {
        return splashAd.isAdReady
    }

    override fun loadAd() {
        // Extras are set only when the map is non-null, and before loadAd so this load uses them.
        loadAdBean.getExtraMap()?.let { splashAd.setLocalExtra(it) }
        splashAd.loadAd()
    }

    // Held here: the helper keeps only a weak reference to it.
    private val logCallback: LogMessageCallback = { getAdListener()?.onLogPrint(it) }

    override fun showAd(context: Context) {
        if (context is Activity) {
            if (isAdReady()){
                // Registered before the activity starts, so log messages from the show are already
                // routed to the listener.
                DebugPrintLogUIHelper.setCallback(logCallback)
                val intent = Intent(
                    context,
                    SplashAdShowActivity::class.java
                )
                // Only the placement key is passed, not this object.
                intent.putExtra("placementId", loadAdBean.getPlacementKey())
                context.startActivity(intent)
            }else{
                getAdListener()?.onLogPrint(getString(R.string.brilano_debug_ad_not_ready))
            }
        } else {
            getAdListener()?.onLogPrint(getString(R.string.brilano_debug_context_not_activity))
        }
    }

    override fun hasValidCache(adSourceId: String): Boolean {
        // True when any cached source has the given id; a null cache list gives false.
        return splashAd.checkValidAdCaches()?.firstOrNull { it.getAdsourceId() == adSourceId } != null
    }
}
