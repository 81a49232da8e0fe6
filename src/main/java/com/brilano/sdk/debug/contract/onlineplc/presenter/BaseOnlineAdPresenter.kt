/*
 * The shared presenter of the online-placement pages. loadAd takes the test ad for the bean from
 * AdOperateFactory, attaches an ad-source status listener and an event listener, then starts the
 * load. Fills, failures and impressions are recorded per ad source id and passed to
 * onAdLoadStatusChanged, which subclasses override; other events become view messages. initialize
 * must supply an Activity before show can work, and destroy drops the current ad.
 */
package com.brilano.sdk.debug.contract.onlineplc.presenter

import android.app.Activity
import android.content.Context
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATAdSourceStatusListener
import com.brilano.sdk.core.api.ATNetworkConfirmInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.debug.bean.AdLoadStatus
import com.brilano.sdk.debug.bean.AdOperateFactory
import com.brilano.sdk.debug.bean.BaseAdOperate
import com.brilano.sdk.debug.bean.IAdListener
import com.brilano.sdk.debug.bean.LoadAdBean
import com.brilano.sdk.debug.bean.OnlinePlcInfo
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcContract

/**
 * Loads and shows the online placement's ad, tracks each ad source's load state by its id and
 * reports changes to onAdLoadStatusChanged; ad events go to the view as messages.
 */
abstract class BaseOnlineAdPresenter(
    private val view: OnlineAdPlcContract.View,
    private val model: OnlineAdPlcContract.Model
) : OnlineAdPlcContract.Presenter {
    /**
     * Set by initialize. show proceeds only when it holds an Activity.
     */
    private var context: Context? = null
    private var plcData: OnlinePlcInfo.PlcData? = null
    private var adOperate: BaseAdOperate? = null
    /**
     * Keyed by ATAdInfo.adsourceId; each newer status of a source overwrites the previous one.
     */
    private val loadStatusMap = HashMap<String, AdLoadStatus>()

    fun setPlcData(plcData: OnlinePlcInfo.PlcData) {
        this.plcData = plcData
    }

    fun getPlcData(): OnlinePlcInfo.PlcData? = plcData

    /**
     * The presenter itself serves as the ad loader.
     */
    fun getAdLoader(): OnlineAdPlcContract.Presenter = this

    fun updateStatus(loadStatus: AdLoadStatus, adInfo: ATAdInfo?) {
        // Events without info, or without a source id, leave the map unchanged.
        adInfo?.adsourceId?.let { loadStatusMap[it] = loadStatus }
    }

    fun getLoadStatus(adInfo: ATAdInfo?): AdLoadStatus =
        adInfo?.adsourceId?.let { loadStatusMap[it] } ?: AdLoadStatus.IDLE

    open fun onAdLoadStatusChanged(adInfo: ATAdInfo?, loadStatus: AdLoadStatus) {}

    override fun initialize(context: Context?) {
        this.context = context
    }

    override fun loadAd(loadAdBean: LoadAdBean) {
        // A bean the factory can't serve, such as MEDIA_VIDEO or one with no format, keeps the
        // previous ad and starts no load.
        val operate = AdOperateFactory.getAdOperate(loadAdBean) ?: return
        // The factory's cache means a repeat of the same format, placement and extras returns the
        // same ad, and the event listener set below replaces the one a previous load attached.
        adOperate = operate
        // Both listeners are attached before operate.load, so events from the very start of the
        // load reach them.
        operate.setAdSourceStatusListener(object : ATAdSourceStatusListener {
            override fun onAdSourceAttempt(adInfo: ATAdInfo?) {}

            override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
                updateStatus(AdLoadStatus.LOAD_SUCCEED, adInfo)
                onAdLoadStatusChanged(adInfo, AdLoadStatus.LOAD_SUCCEED)
            }

            // A failed source goes back to IDLE, which is also how a source that was never seen
            // reads.
            override fun onAdSourceLoadFail(adInfo: ATAdInfo?, adError: AdError?) {
                updateStatus(AdLoadStatus.IDLE, adInfo)
                onAdLoadStatusChanged(adInfo, AdLoadStatus.IDLE)
            }
        })
        operate.adListener = object : IAdListener {
            override fun onLog(msg: String) = view.showMessage(msg)
            override fun onAdImpression(adInfo: ATAdInfo?) {
                updateStatus(AdLoadStatus.IMPRESSED, adInfo)
                onAdLoadStatusChanged(adInfo, AdLoadStatus.IMPRESSED)
            }
            override fun onAdClicked(adInfo: ATAdInfo?) = onLog("onAdClicked: ${adInfo ?: ""}")
            override fun onAdLoaded(isTimeout: Boolean) = onLog("onAdLoaded: isTimeout=$isTimeout")
            override fun onAdLoadFailed(adError: AdError?) = onLog("onAdLoadFailed: ${adError?.fullErrorInfo.orEmpty()}")
            override fun onAdClosed(adInfo: ATAdInfo?) = onLog("onAdClosed: ${adInfo ?: ""}")
            override fun onDownloadConfirm(adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) = onLog("onDownloadConfirm")
            override fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean) = onLog("onDeeplinkCallback: $isSuccess")
            // Progress ticks are not logged.
            override fun onVideoProgress() = Unit
            override fun onVideoEnd() = onLog("onVideoEnd")
            override fun onVideoStart() = onLog("onVideoStart")
            override fun onVideoError(adError: AdError?) = onLog("onVideoError: ${adError?.fullErrorInfo.orEmpty()}")
        }
        operate.load()
    }

    /** Asks every test ad, so that a page that loads nothing itself still sees the other pages' loads. */
    override fun isAdSourceReady(adSourceId: String): Boolean = AdOperateFactory.hasValidCache(adSourceId)

    /**
     * Ready only for the ad this page loaded last; false before any load.
     */
    override fun isAdReady(): Boolean = adOperate?.isAdReady() ?: false

    override fun show() {
        // Anything other than an Activity, including null, skips the show.
        val showContext = context as? Activity ?: return
        adOperate?.show(showContext)
    }

    override fun destroy() {
        // Destroys the current ad. The status entries and the factory's cache stay as they are.
        adOperate?.destroy()
        adOperate = null
    }

    /**
     * Pause and resume do nothing here.
     */
    override fun pause() {}

    override fun resume() {}
}
