/*
 * Forwards load, the ready check, show and destroy to the test ad the factory returns for the
 * latest LoadAdBean. The listener is kept in the proxy as well, so it reaches an ad whether the ad
 * was set before or after setAdListener.
 */
package com.brilano.sdk.debug.bean

import android.content.Context

/** The test ad of the current LoadAdBean, made by the factory; calls before a bean is set do nothing. */
class DebugAdProxy(private val factory: AdOperateFactory) {
    private var adOperate: BaseAdOperate? = null
    private var adListener: IAdListener? = null

    fun setLoadAdBean(loadAdBean: LoadAdBean) {
        // A MEDIA_VIDEO bean, or one without a format, leaves the proxy with no ad.
        adOperate = factory.getAdOperate(loadAdBean)?.also { it.adListener = adListener }
    }

    fun setAdListener(listener: IAdListener?) {
        adListener = listener
        adOperate?.adListener = listener
    }

    fun loadAd() {
        adOperate?.load()
    }

    fun isAdReady(): Boolean = adOperate?.isAdReady() ?: false

    fun showAd(context: Context) {
        adOperate?.show(context)
    }

    fun destroy() {
        adOperate?.destroy()
        adOperate = null
    }
}
