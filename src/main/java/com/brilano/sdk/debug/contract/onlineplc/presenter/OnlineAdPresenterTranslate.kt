/*
 * Holds one process-wide status callback. dispatchAdStatus forwards to whichever callback was set
 * last, and does nothing once null has been set.
 */
package com.brilano.sdk.debug.contract.onlineplc.presenter

import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.debug.bean.AdLoadStatus

object OnlineAdPresenterTranslate {

    private var callback: ((ATAdInfo?, AdLoadStatus) -> Unit)? = null

    fun setCallback(callback: ((ATAdInfo?, AdLoadStatus) -> Unit)?) {
        this.callback = callback
    }

    fun dispatchAdStatus(adInfo: ATAdInfo?,loadStatus: AdLoadStatus) {
        callback?.invoke(adInfo, loadStatus)
    }
}
