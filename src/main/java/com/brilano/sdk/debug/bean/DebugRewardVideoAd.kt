/*
 * Drives one rewarded-video placement for the debug screens. A lazily built ATRewardVideoAd
 * carries a listener that maps SDK callbacks onto adListener. Load, play, close, click, deeplink
 * and download-confirm events are forwarded as calls, while reward events and the events whose
 * names contain Again are reported only as text messages. load() applies loadAdBean's optional
 * extras before loading, and show() plays the ad only for a ready ad and an Activity context.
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
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAd
import com.brilano.sdk.rewardvideo.api.ATRewardVideoExListener

class DebugRewardVideoAd(private val loadAdBean: LoadAdBean) : BaseAdOperate() {

    /**
     * Built on first use with the listener attached before any load, so load results always reach
     * adListener.
     */
    private val rewardVideoAd: ATRewardVideoAd by lazy {
        val videoListener = object : ATRewardVideoExListener {
            override fun onRewardedVideoAdLoaded() {
                adListener?.onAdLoaded()
            }

            override fun onRewardedVideoAdFailed(adError: AdError) {
                adListener?.onAdLoadFailed(adError)
            }

            // One play-start event is reported twice, first as video start and then as the ad
            // being shown.
            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo) {
                adListener?.onVideoStart()
                adListener?.onAdShow(adInfo)
            }

            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo) {
                adListener?.onVideoEnd()
            }

            // A play failure is reported as a show failure, and the adInfo is dropped.
            override fun onRewardedVideoAdPlayFailed(adError: AdError, adInfo: ATAdInfo) {
                adListener?.onAdShowFailed(adError)
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo) {
                adListener?.onAdClosed(adInfo)
            }

            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo) {
                adListener?.onAdClicked(adInfo)
            }

            // Reward outcomes reach adListener only as localized messages; adInfo is not passed
            // on.
            override fun onReward(adInfo: ATAdInfo) {
                adListener?.onMessage(R.string.brilano_debug_ad_rewarded.getString())
            }

            override fun onRewardFailed(adInfo: ATAdInfo) {
                adListener?.onMessage(R.string.brilano_debug_ad_reward_falied.getString())
            }

            // Each event whose name contains Again becomes a fixed message, with no adInfo or
            // adError attached.
            override fun onRewardedVideoAdAgainPlayStart(adInfo: ATAdInfo) {
                adListener?.onMessage(R.string.brilano_debug_ad_again_play_start.getString())
            }

            override fun onRewardedVideoAdAgainPlayEnd(adInfo: ATAdInfo) {
                adListener?.onMessage(R.string.brilano_debug_ad_again_play_end.getString())
            }

            override fun onRewardedVideoAdAgainPlayFailed(adError: AdError, adInfo: ATAdInfo) {
                adListener?.onMessage(R.string.brilano_debug_ad_again_play_failed.getString())
            }

            override fun onRewardedVideoAdAgainPlayClicked(adInfo: ATAdInfo) {
                adListener?.onMessage(R.string.brilano_debug_ad_again_play_click.getString())
            }

            override fun onAgainReward(adInfo: ATAdInfo) {
                adListener?.onMessage(R.string.brilano_debug_ad_again_reward.getString())
            }

            override fun onAgainRewardFailed(adInfo: ATAdInfo) {
                adListener?.onMessage(R.string.brilano_debug_ad_again_reward_falied.getString())
            }

            override fun onDeeplinkCallback(adInfo: ATAdInfo, isSuccess: Boolean) {
                adListener?.onDeeplinkCallback(adInfo, isSuccess)
            }

            override fun onDownloadConfirm(
                context: Context?,
                adInfo: ATAdInfo,
                networkConfirmInfo: ATNetworkConfirmInfo?
            ) {
                // The callback's context argument is ignored; only adInfo and the confirm info are
                // forwarded.
                adListener?.onDownloadConfirm(adInfo, networkConfirmInfo)
            }
        }
        // Unlike the native wrapper, this passes loadAdBean.contextObject as it is rather than its
        // application context.
        ATRewardVideoAd(loadAdBean.contextObject, loadAdBean.placementKey).apply {
            setAdListener(videoListener)
        }
    }

    override fun isAdReady(): Boolean {
        return rewardVideoAd.isAdReady
    }

    override fun load() {
        loadAdBean.extraMap?.let {
            rewardVideoAd.setLocalExtra(it)
        }
        rewardVideoAd.load()
    }

    override fun show(context: Context) {
        // Two checks guard the call: a non-Activity context gives the context message, and an
        // Activity with no ready ad gives the not-ready message. Only an Activity with a ready ad
        // calls show.
        if (context is Activity) {
            if (isAdReady()) {
                rewardVideoAd.show(context)
            } else {
                adListener?.onMessage(R.string.brilano_debug_ad_not_ready.getString())
            }
        } else {
            adListener?.onMessage(R.string.brilano_debug_context_not_activity.getString())
        }
    }

    override fun destroy() {
        // Only the base behavior runs; rewardVideoAd is not released here.
        super.destroy()
    }

    override fun hasValidCache(adSourceId: String): Boolean {
        // True when any cached entry matches adSourceId; a null cache list yields false.
        return rewardVideoAd.checkValidAdCaches()?.find { it.adsourceId == adSourceId } != null
    }

    override fun isTopAdSource(adSourceId: String): Boolean {
        val status = rewardVideoAd.checkAdStatus()
        // False when the status or its top ad info is null, because null never equals the non-null
        // adSourceId.
        return status?.atTopAdInfo?.adsourceId == adSourceId
    }

    override fun setAdSourceStatusListener(listener: ATAdSourceStatusListener) {
        rewardVideoAd.setAdSourceStatusListener(listener)
    }
}
