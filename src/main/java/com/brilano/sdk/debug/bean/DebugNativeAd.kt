/*
 * Drives one native ad placement for the debug screens and passes SDK events on to adListener.
 * load() puts loadAdBean's optional extras on a lazily built ATNative and then requests an ad.
 * show() takes the loaded NativeAd, destroys the one shown before, hooks up its event and dislike
 * callbacks, and mounts a reused ATNativeView in loadAdBean's showContainer. It then renders
 * either the express layout or a self-render layout. nativeAd and nativeView live across show()
 * calls until destroy() releases them.
 */
package com.brilano.sdk.debug.bean

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATAdSourceStatusListener
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.DebugSelfRenderViewUtil
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.nativead.api.ATNative
import com.brilano.sdk.nativead.api.ATNativeAdView
import com.brilano.sdk.nativead.api.ATNativeDislikeListener
import com.brilano.sdk.nativead.api.ATNativeEventExListener
import com.brilano.sdk.nativead.api.ATNativeNetworkListener
import com.brilano.sdk.nativead.api.ATNativePrepareExInfo
import com.brilano.sdk.nativead.api.ATNativeView
import com.brilano.sdk.nativead.api.NativeAd

class DebugNativeAd(private val loadAdBean: LoadAdBean) : BaseAdOperate() {

    /**
     * Built on first use, so the listener is in place before any request; it gets the application
     * context of loadAdBean.contextObject, or null when that object is null.
     */
    private val atNative: ATNative by lazy {
        ATNative(
            loadAdBean.contextObject?.applicationContext,
            loadAdBean.placementKey,
            object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    adListener?.onAdLoaded()
                }

                override fun onNativeAdLoadFail(adError: AdError?) {
                    adListener?.onAdLoadFailed(adError)
                }
            }
        )
    }

    private var nativeAd: NativeAd? = null
    private var nativeView: ATNativeView? = null

    override fun isAdReady(): Boolean {
        return atNative.checkAdStatus().isReady
    }

    override fun load() {
        // Extras are set before makeAdRequest so that this request carries them; with a null
        // extraMap the request goes out without setting any.
        loadAdBean.extraMap?.let {
            atNative.setLocalExtra(it)
        }
        atNative.makeAdRequest()
    }

    override fun show(context: Context) {
        // When the caller passes an Activity and loadAdBean.isFirmEight() is true, the view is
        // built and inflated with the application context; any other context is used as given.
        val showContext = if (context is Activity && loadAdBean.isFirmEight()) {
            context.applicationContext
        } else {
            context
        }
        val nativeAd = atNative.getNativeAd()
        if (nativeAd != null) {
            loadAdBean.showViews()
            // The previous ad is destroyed before the new one replaces it, so only the latest
            // NativeAd stays referenced.
            this.nativeAd?.destory()
            this.nativeAd = nativeAd
            nativeAd.setNativeEventListener(object : ATNativeEventExListener {
                override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo) {
                    adListener?.onAdShow(adInfo)
                }

                override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo) {
                    adListener?.onAdClicked(adInfo)
                }

                override fun onAdVideoStart(view: ATNativeAdView?) {
                    adListener?.onVideoStart()
                }

                override fun onAdVideoEnd(view: ATNativeAdView?) {
                    adListener?.onVideoEnd()
                }

                override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {
                    // The progress value is dropped; only the event itself is reported.
                    adListener?.onVideoProgress()
                }

                override fun onDeeplinkCallback(view: ATNativeAdView?, adInfo: ATAdInfo?, isSuccess: Boolean) {
                    adListener?.onDeeplinkCallback(adInfo, isSuccess)
                }

                override fun onAdActReward(adInfo: ATAdInfo?, remainActTime: Int) {
                    adListener?.onMessage("onAdActReward: remainActTime=${remainActTime}, ${adInfo?.toString().orEmpty()}")
                }

                override fun onAdActRewardSuccess(adInfo: ATAdInfo?) {
                    adListener?.onMessage("onAdActRewardSuccess: ${adInfo?.toString().orEmpty()}")
                }
            })
            nativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener {
                override fun onAdCloseButtonClick(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                    adListener?.onMessage(R.string.brilano_debug_ad_close_btn_click.getString())
                    // Closing through the dislike button also has loadAdBean hide and clear the
                    // shown views.
                    loadAdBean.hideAndClearViews()
                }
            })

            // One ATNativeView is reused across shows: the first show builds it with that call's
            // showContext, and later shows only empty it, so it keeps the context it was first
            // built with.
            if (this.nativeView == null) {
                this.nativeView = ATNativeView(showContext)
            } else {
                this.nativeView?.removeAllViews()
            }
            // The container is emptied so that it holds only this view, at full width and wrapped
            // height; with no container the view stays detached, but rendering still runs.
            loadAdBean.showContainer?.let {
                it.removeAllViews()
                it.addView(
                    this.nativeView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // Only the self-render branch fills this, through bindSelfRenderView; the express
            // branch hands prepare an empty instance.
            val prepareInfo = ATNativePrepareExInfo()

            if (nativeAd.isNativeExpress) {
                // 样式渲染
                nativeAd.renderAdContainer(this.nativeView, null)
            } else {
                // Inflated against nativeView for its layout params but not attached; it is null
                // when either showContext or nativeView is null.
                val selfRenderView = inflateSelfRenderView(showContext, this.nativeView)
                DebugSelfRenderViewUtil.bindSelfRenderView(showContext, nativeAd.getAdMaterial(), selfRenderView, prepareInfo)
                // 自渲染
                nativeAd.renderAdContainer(this.nativeView, selfRenderView)
            }
            // 准备绑定数据
            nativeAd.prepare(this.nativeView, prepareInfo)
        } else {
            // With no loaded ad, nothing on screen changes and only a not-ready message is sent.
            adListener?.onMessage(R.string.brilano_debug_ad_not_ready.getString())
        }
    }

    override fun destroy() {
        nativeView?.let {
            it.removeAllViews()
            it.destory()
        }
        nativeAd?.destory()
    }

    override fun hasValidCache(adSourceId: String): Boolean {
        // True when any cached entry has the given adsourceId; a null cache list makes find return
        // null, so the result is false.
        return atNative.checkValidAdCaches()?.find { it.adsourceId == adSourceId } != null
    }

    override fun isTopAdSource(adSourceId: String): Boolean {
        val status = atNative.checkAdStatus()
        // A null status or null top ad info makes the left side null, which never equals the
        // non-null adSourceId, so the result is false.
        return status?.atTopAdInfo?.adsourceId == adSourceId
    }

    override fun setAdSourceStatusListener(listener: ATAdSourceStatusListener) {
        atNative.setAdSourceStatusListener(listener)
    }

    private fun inflateSelfRenderView(context: Context?, parent: ATNativeView?): View? {
        if (context == null) return null
        if (parent == null) return null
        return LayoutInflater.from(context).inflate(
            R.layout.brilano_debug_layout_native_self_render,
            parent,
            false
        )
    }
}
