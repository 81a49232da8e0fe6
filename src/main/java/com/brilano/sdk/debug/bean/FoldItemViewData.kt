package com.brilano.sdk.debug.bean

import android.view.View

/**
 * 调试界面效果展示
 */
data class FoldItemViewData(
    // 右侧图标
    val rightIconResId: Int = 0,
    // 副标题
    val subTitle: String = "",
    // 副标题颜色
    val subTitleColorInt: Int = android.R.color.black,
    // 内容颜色
    val contentColorInt: Int = android.R.color.black,
    // 标题颜色
    val titleColorInt: Int = android.R.color.black,
    val contentVisibility: Int = View.VISIBLE,
) {
    // The row views read these fields under these names.
    val rightIcon: Int get() = rightIconResId
    val subTitleString: String get() = subTitle
    val subTitleColorValue: Int get() = subTitleColorInt
}
