package com.brilano.sdk.debug.bean

/**
 * 调试界面展示
 */
data class FoldTitleExtraInfo(
    // 右上角的文案展示
    val rightTopText: String = "",
    // 右下角文案
    val rightBottomText: String = "",
    // 左下角文案
    val leftBottomText: String = "",
    // 中间文案
    val middleText: String = "",
    // 右侧图标
    val rightIconResId: Int = 0,
)
