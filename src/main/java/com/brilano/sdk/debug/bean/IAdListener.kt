/*
 * The receiver of a test ad's events, implemented by the presenters. The twelve abstract events
 * must be implemented. The default methods map the other callback names onto them, so every
 * message-style call ends in onLog, and a show failure becomes a log line with its error text.
 */
package com.brilano.sdk.debug.bean

import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATNetworkConfirmInfo
import com.brilano.sdk.core.api.AdError

/**
 * The events of a test ad. The wrappers report some under other names (onMessage, onLogPrint,
 * onAdShow, onAdClick, onAdDismiss, onAdLoaded()); those forward to the named event.
 */
interface IAdListener {
    fun onLog(msg: String)
    fun onAdImpression(adInfo: ATAdInfo?)
    fun onAdClicked(adInfo: ATAdInfo?)
    fun onAdLoaded(isTimeout: Boolean)
    fun onAdLoadFailed(adError: AdError?)
    fun onAdClosed(adInfo: ATAdInfo?)
    fun onDownloadConfirm(adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?)
    fun onDeeplinkCallback(adInfo: ATAdInfo?, isSuccess: Boolean)
    fun onVideoProgress()
    fun onVideoEnd()
    fun onVideoStart()
    fun onVideoError(adError: AdError?)

    /**
     * A null error logs "onAdShowFailed: " with nothing after it.
     */
    fun onAdShowFailed(adError: AdError?) = onLog("onAdShowFailed: ${adError?.fullErrorInfo.orEmpty()}")
    fun onMessage(msg: String) = onLog(msg)
    fun onLogPrint(msg: String) = onLog(msg)
    fun onAdShow(adInfo: ATAdInfo?) = onAdImpression(adInfo)
    fun onAdClick(adInfo: ATAdInfo?) = onAdClicked(adInfo)
    fun onAdDismiss(adInfo: ATAdInfo?) = onAdClosed(adInfo)
    /**
     * The load callback without arguments counts as not timed out.
     */
    fun onAdLoaded() = onAdLoaded(false)
}
