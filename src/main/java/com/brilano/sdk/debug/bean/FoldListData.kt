package com.brilano.sdk.debug.bean

/**
 * 调试界面效果展示
 */
data class FoldListData(
    // 标题
    val title: String,
    // 条目下面展示的内容
    var itemList: List<FoldItem>,
    // 标题后面是否显示点击箭头
    val titleShowArrow: Boolean = true,
    // 默认折叠样式
    val type: FoldTitleType = FoldTitleType.FOLD_ARROW,
    // 当样式不为默认时。展示内容
    val extraTitleInfo: FoldTitleExtraInfo? = null,
)
