/*
 * Carries the parameters for loading an ad during local debugging, and switches between the test
 * view and the ad display container. showViews brings the ad container forward. hideAndClearViews
 * reverses that and empties the container, and closeShownAd runs that reversal only while the ad
 * container is visible. The context, placement, extras and container are also exposed under other
 * function and property names.
 */
package com.brilano.sdk.debug.bean

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.brilano.sdk.debug.util.hide
import com.brilano.sdk.debug.util.show

/**
 * 本地调试时加载广告所用的参数
 */
data class LoadAdBean(
    // 上下文
    val context: Context?,
    // 广告格式
    val adFormat: AdFormat?,
    // 广告位信息
    var placementId: String = "",
    // 本地额外参数
    var localExtra: Map<String, Any>? = null,
    // 测试相关的页面显示
    var flAdTestContainer: View? = null,
    // 广告展示容器
    var flAdShowContainer: FrameLayout? = null,
    // 厂商Id
    var firmId: Int = 0,
    // 调试类型
    var debugType: Int = 0
) {

    // The ad wrappers read the fields under these names.
    fun getContextObject(): Context? = context
    fun getPlacementKey(): String = placementId
    fun getExtraMap(): Map<String, Any>? = localExtra
    fun getShowContainer(): FrameLayout? = flAdShowContainer
    /**
     * The JvmName renames keep these property getters from clashing on the JVM with the same-named
     * get functions above.
     */
    @get:JvmName("contextObjectValue") val contextObject: Context? get() = context
    @get:JvmName("placementKeyValue") val placementKey: String get() = placementId
    @get:JvmName("extraMapValue") val extraMap: Map<String, Any>? get() = localExtra
    @get:JvmName("showContainerValue") val showContainer: FrameLayout? get() = flAdShowContainer
    val format: AdFormat? get() = adFormat

    /**
     * 显示测试容器，隐藏并清理广告展示容器
     */
    fun hideAndClearViews() {
        flAdTestContainer?.show()
        flAdShowContainer?.hide()
        flAdShowContainer?.removeAllViews()
    }

    /**
     * 广告展示容器是否可见
     */
    fun isShowContainerVisible(): Boolean {
        // A null container gives null here, so the result is false.
        return flAdShowContainer?.visibility == View.VISIBLE
    }

    /** Closes a shown ad; true when one was shown. */
    fun closeShownAd(): Boolean {
        // When no ad is showing, nothing is hidden or cleared, and the false result tells the
        // caller that no close happened.
        if (!isShowContainerVisible()) return false
        hideAndClearViews()
        return true
    }

    /**
     * 是否是厂商15的广告源
     */
    fun isFirmFifteen(): Boolean {
        return firmId == 15
    }

    /**
     * 是否为厂商8的广告源
     */
    fun isFirmEight(): Boolean {
        return firmId == 8
    }

    /**
     * 隐藏测试容器，显示广告展示容器
     */
    fun showViews() {
        flAdTestContainer?.hide()
        flAdShowContainer?.show()
    }
}
