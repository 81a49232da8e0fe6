/*
 * Fold row with a title, an optional colored subtitle and a right status icon; initData fills all
 * three from a FoldItem and its viewDataObject after setFoldItemData.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.MediatedInfo

/**
 * FoldItemView with 左边是Title, 右边是Icon 图标
 */
class LeftTitleRightIconFoldItemView(context: Context) :
        FoldItemView(context) {
    // title view
    private val titleView: TextView? = findViewById(R.id.brilano_debug_tv_item_fold_title)

    // sub title view 副标题View
    private val subTitleView: TextView? = findViewById(R.id.brilano_debug_tv_item_fold_sub_title)

    // 右边的图标
    private val statusIcon: ImageView? = findViewById(R.id.brilano_debug_iv_choose_status)

    override fun getLayoutId(): Int = R.layout.brilano_debug_item_left_title_right_icon

    override fun initData(foldItem: FoldItem) {
        setFoldItemData(foldItem)
        titleView?.text = foldItem.titleText
        subTitleView?.apply {
            visibility = if (foldItem.viewDataObject?.subTitleString.isNullOrEmpty()) { // 当子标题为空的时候, 隐藏子标题
                View.GONE
            } else {
                View.VISIBLE
            }
            text = foldItem.viewDataObject?.subTitleString?:""
            // subTitleColorValue is used as a color resource id: null or 0 falls back to
            // brilano_debug_666666, and any other value is passed to getColor unchanged.
            val subTitleColorId = foldItem.viewDataObject?.subTitleColorValue?.let {value ->
                if (value == 0) { // 没有提供解析颜色值, 则使用默认值
                    R.color.brilano_debug_666666
                } else {
                    value
                }
            } ?: R.color.brilano_debug_666666
            setTextColor(this@LeftTitleRightIconFoldItemView.resources.getColor(subTitleColorId))
        }
        // 只有几种状态的图标, 如果成功, 失败, 未集成, 其他情况图标是可以定义的
        var iconResId = if(foldItem.networkStatus?.statusAlias == MediatedInfo.MediatedStatus.UNMEDIATED){
            R.drawable.brilano_debug_icon_loss
        } else {
            if (foldItem.networkStatus?.statusAlias == MediatedInfo.MediatedStatus.FAILED) {
                R.drawable.brilano_debug_icon_loss
            } else {
                R.drawable.brilano_debug_icon_finsh
            }
        }
        // A non-zero rightIcon overrides the status choice, e.g. FAILED with rightIcon 0 keeps the
        // loss icon, while a non-zero id replaces it.
        foldItem.viewDataObject?.rightIcon?.let { value ->
            if (0 != value) {
                iconResId = value
            }
        }
        statusIcon?.setImageResource(iconResId)
    }
}
