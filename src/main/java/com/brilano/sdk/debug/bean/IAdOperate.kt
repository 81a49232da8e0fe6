package com.brilano.sdk.debug.bean

import android.content.Context
import com.brilano.sdk.core.api.ATAdSourceStatusListener

/**
 * 广告操作接口
 */
interface IAdOperate {
    /**
     * 广告初始化
     */
    fun initAd(context: Context)

    /**
     * 加载广告
     */
    fun loadAd()

    /**
     * 广告状态监听
     */
    fun setAdSourceStatusListener(listener: ATAdSourceStatusListener?)

    /**
     * 广告示例监听
     */
    fun setAdListener(callback: IAdListener?)

    /**
     * 广告源是否准备好
     */
    fun isAdSourceReady(adSourceId: String?): Boolean

    /**
     * 广告是否准备好
     */
    fun isAdReady(): Boolean

    /**
     * 广告源是否可展示
     */
    fun canShowAdSource(adSourceId: String?): Boolean

    /**
     * 广告销毁
     */
    fun destroy()
}
