/*
 * Adapts a full-screen interstitial to the BaseAdOperate contract, forwarding its callbacks to the
 * inherited adListener. The ad object is created lazily with the bean's context and placement key,
 * so the first member call also attaches the listener. load applies any extras and then requests
 * an ad. show needs both an Activity context and a ready ad, and otherwise reports a text message
 * instead.
 */
package com.brilano.sdk.debug.bean

import android.app.Activity
import android.content.Context
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATAdSourceStatusListener
import com.brilano.sdk.core.api.ATNetworkConfirmInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.interstitial.api.ATInterstitial
import com.brilano.sdk.interstitial.api.ATInterstitialExListener

class DebugInterstitialAd(private val loadAdBean: LoadAdBean) : BaseAdOperate() {
    private val interstitialAd: ATInterstitial by lazy {
        ATInterstitial(loadAdBean.getContextObject(), loadAdBean.getPlacementKey()).apply {
            // This local shares the name adListener with the inherited field, so each callback
            // reaches the outer listener through this@DebugInterstitialAd.
            val adListener = object : ATInterstitialExListener {
                override fun onInterstitialAdLoaded() {
                    this@DebugInterstitialAd.adListener?.onAdLoaded()
                }

                override fun onInterstitialAdLoadFail(adError: AdError?) {
                    this@DebugInterstitialAd.adListener?.onAdLoadFailed(adError)
                }

                override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
                    this@DebugInterstitialAd.adListener?.onAdClicked(adInfo)
                }

                override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                    this@DebugInterstitialAd.adListener?.onAdShow(adInfo)
                }

                override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                    this@DebugInterstitialAd.adListener?.onAdClosed(adInfo)
                }

                override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
                    // Video start and end drop adInfo because the listener methods take no
                    // arguments.
                    this@DebugInterstitialAd.adListener?.onVideoStart()
                }

                override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
                    this@DebugInterstitialAd.adListener?.onVideoEnd()
                }

                override fun onInterstitialAdVideoError(adError: AdError?) {
                    this@DebugInterstitialAd.adListener?.onVideoError(adError)
                }

                override fun onDownloadConfirm(context: Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {
                    this@DebugInterstitialAd.adListener?.onDownloadConfirm(adInfo, networkConfirmInfo)
                }

                override fun onInterstitialAdReward(adInfo: ATAdInfo?) {
                    // The reward has no dedicated listener method, so it is sent as text, with an
                    // empty suffix when adInfo is null.
                    this@DebugInterstitialAd.adListener?.onMessage("onInterstitialAdReward: ${adInfo?.toString() ?: ""}")
                }

                override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) {
                    this@DebugInterstitialAd.adListener?.onDeeplinkCallback(adInfo, isSuccess)
                }

            }
            setAdListener(adListener)
        }
    }

    override fun isTopAdSource(adSourceId: String): Boolean {
        // A null status or top ad info gives false.
        return interstitialAd.checkAdStatus()?.atTopAdInfo?.adsourceId == adSourceId
    }

    override fun isAdReady(): Boolean {
        // Unlike the banner, readiness comes from the ad's own property and not from
        // checkAdStatus.
        return interstitialAd.isAdReady
    }

    override fun setAdSourceStatusListener(adSourceStatusListener: ATAdSourceStatusListener) {
        interstitialAd.setAdSourceStatusListener(adSourceStatusListener)
    }

    override fun load() {
        // Extras are set before load so that this request can carry them.
        loadAdBean.getExtraMap()?.let {
            interstitialAd.setLocalExtra(it)
        }
        interstitialAd.load()
    }

    override fun show(context: Context) {
        // The Activity check comes first, so a non-Activity context reports that reason even when
        // no ad is ready.
        if (context is Activity) {
            if (isAdReady()) {
                interstitialAd.show(context)
            } else {
                adListener?.onMessage(getString(R.string.brilano_debug_ad_not_ready))
            }
        } else {
            adListener?.onMessage(getString(R.string.brilano_debug_context_not_activity))
        }
    }

    override fun hasValidAdCache(adSourceId: String): Boolean {
        // A null cache list yields false.
        return interstitialAd.checkValidAdCaches()?.any {
            it.adsourceId == adSourceId
        } ?: false
    }
}
