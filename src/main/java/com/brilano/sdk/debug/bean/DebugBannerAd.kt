/*
 * Adapts a banner view to the BaseAdOperate contract, sending each banner callback on to the
 * inherited adListener and taking context, placement, extras and the show container from
 * loadAdBean. The view is built lazily on first use, so whichever member runs first also attaches
 * the listener and placement id. load applies extras and requests an ad, while show places a ready
 * view into the container. destroy raises isDestroyed, load clears it, and show reads it to
 * refresh the view first.
 */
package com.brilano.sdk.debug.bean

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.brilano.sdk.banner.api.ATBannerExListener
import com.brilano.sdk.banner.api.ATBannerView
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATAdSourceStatusListener
import com.brilano.sdk.core.api.ATNetworkConfirmInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.DebugLog
import com.brilano.sdk.debug.util.dpToPx
import com.brilano.sdk.debug.util.getString

class DebugBannerAd(private val loadAdBean: LoadAdBean) : BaseAdOperate() {

    /**
     * Raised by destroy and cleared only by load, so it stays true across show calls until the
     * next load.
     */
    private var isDestroyed: Boolean = false

    private val bannerView: ATBannerView by lazy {
        ATBannerView(loadAdBean.getContextObject()).apply {
            val bannerAdListener = object : ATBannerExListener {
                override fun onBannerLoaded() {
                    adListener?.onAdLoaded()
                }

                override fun onBannerFailed(adError: AdError?) {
                    adListener?.onAdLoadFailed(adError)
                }

                override fun onBannerClicked(adInfo: ATAdInfo?) {
                    adListener?.onAdClicked(adInfo)
                }

                override fun onBannerShow(adInfo: ATAdInfo?) {
                    adListener?.onAdShow(adInfo)
                }

                // The bean's views are reset before onAdClosed reaches the listener, so the
                // listener sees the banner already taken down.
                override fun onBannerClose(adInfo: ATAdInfo?) {
                    loadAdBean.hideAndClearViews()
                    adListener?.onAdClosed(adInfo)
                }

                override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {
                    adListener?.onMessage(getString(R.string.brilano_debug_ad_auto_refresh))
                }

                override fun onBannerAutoRefreshFail(adError: AdError?) {
                    // A null error becomes an empty string argument rather than the text "null".
                    adListener?.onMessage(getString(R.string.brilano_debug_ad_auto_refresh_failed, adError?.toString() ?: ""))
                }

                override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {
                    adListener?.onDownloadConfirm(adInfo, networkConfirmInfo)
                }

                // isRefresh is dropped, so the listener cannot tell refreshed deep links from
                // first ones.
                override fun onDeeplinkCallback(isRefresh: Boolean, adInfo: ATAdInfo?, isSuccess: Boolean) {
                    adListener?.onDeeplinkCallback(adInfo, isSuccess)
                }

            }
            setBannerAdListener(bannerAdListener)
            setPlacementId(loadAdBean.getPlacementKey())
        }
    }

    override fun isTopAdSource(adSourceId: String): Boolean {
        // If the status or its top ad info is null, null is compared to a non-null id and the
        // result is false.
        return bannerView.checkAdStatus()?.atTopAdInfo?.adsourceId == adSourceId
    }

    override fun destroy() {
        isDestroyed = true
        bannerView.destroy()
    }

    override fun isAdReady(): Boolean {
        // A null status counts as not ready.
        val adStatusInfo = bannerView.checkAdStatus()
        if (adStatusInfo != null) {
            return adStatusInfo.isReady
        }
        return false
    }

    override fun setAdSourceStatusListener(adSourceStatusListener: ATAdSourceStatusListener) {
        bannerView.setAdSourceStatusListener(adSourceStatusListener)
    }

    override fun load() {
        // Extras are set only when the bean supplies a map, and before loadAd so this request can
        // use them.
        loadAdBean.getExtraMap()?.let {
            bannerView.setLocalExtra(it)
        }
        // Cleared so that showing after a fresh load skips the refresh step below.
        isDestroyed = false
        bannerView.loadAd()
        DebugLog.d("quin_log", "load() >>> bannerView: $bannerView, isDestroyed: $isDestroyed")
    }

    override fun show(context: Context) {
        DebugLog.d("quin_log", "show() >>> bannerView: $bannerView, isDestroyed: $isDestroyed")
        if (isAdReady()) {
            // A destroyed banner has to rebuild its view before it can be shown again
            if (isDestroyed) {
                bannerView.timeUpRefreshView()
            }
            // Without a container nothing is attached, yet showViews below still runs.
            loadAdBean.getShowContainer()?.let { container ->
                container.removeAllViews()
                // Android throws IllegalStateException when a view that already has a parent is
                // added, so the banner is detached from any earlier parent first.
                bannerView.parent?.let {
                    (it as? ViewGroup)?.removeView(bannerView)
                }
                // Width fills the container and height is fixed at 300 dp converted to pixels.
                container.addView(
                    bannerView,
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 300.dpToPx())
                )
            }
            loadAdBean.showViews()
        } else {
            adListener?.onMessage(getString(R.string.brilano_debug_ad_not_ready))
        }
    }

    override fun hasValidAdCache(adSourceId: String): Boolean {
        // A null cache list yields false.
        return bannerView.checkValidAdCaches()?.any {
            it.adsourceId == adSourceId
        } ?: false
    }
}
