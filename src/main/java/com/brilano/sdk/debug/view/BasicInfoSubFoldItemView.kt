/*
 * Expands a comma-separated list of data field keys into a nested fold list. initData splits the
 * item's content, turns each key into a FoldItem titled with a display label, and hands the
 * resulting list to the child FoldListView found in the inflated layout.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.util.DebugLog
import com.brilano.sdk.debug.util.getString

class BasicInfoSubFoldItemView(context: Context) : FoldItemView(context) {

    private var foldList: FoldListView? = null

    init {
        foldList = findViewById(R.id.brilano_debug_fold_list)
    }

    override fun getLayoutId(): Int {
        return R.layout.brilano_debug_item_basic_info_sub
    }

    override fun initData(foldItem: FoldItem) {
        setFoldItemData(foldItem)
        try {
            // For example, content "model,brand" yields two items sorted by raw key, so brand
            // comes before model. Empty content yields a single item with an empty key.
            val subData = foldItem.content.split(",").map {
                FoldItem(translateDataName(it), it)
            }.sortedBy {
                it.content
            }
            val subFoldListData = FoldListData(getString(R.string.brilano_debug_data_upload_setting), subData)
            this.foldList?.setFoldListDataAndInitView(subFoldListData)
        } catch (e: Exception) {
            DebugLog.e(this@BasicInfoSubFoldItemView::class.java.simpleName, e.message ?: "")
        }
    }

    /**
     * Known keys map to fixed display labels. Any other key is returned unchanged, including one
     * with a stray space such as " model" from "brand, model".
     */
    private fun translateDataName(dataName: String): String {
        return when (dataName) {
            "brand" -> "设备品牌"
            "model" -> "设备型号"
            "language" -> "系统语言"
            "os_vn" -> "系统版本名"
            "os_vc" -> "系统版本号"
            "network_type" -> "网络类型"
            "mcc" -> "移动国家代码"
            "mnc" -> "移动网络代码"
            "imei" -> "Imei信息"
            "mac" -> "MAC地址"
            "orient" -> "屏幕方向"
            "android_id" -> "Android Id"
            "oaid" -> "Oaid信息"
            "gaid" -> "Google Advertising ID"
            "ua" -> "User Agent"
            "app_vn" -> "应用版本名"
            "app_vc" -> "应用版本号"
            "package_name" -> "应用包名"
            "timezone" -> "时区"
            "it_src" -> "安装来源"
            "screen" -> "屏幕尺寸"
            else -> dataName
        }
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
