/*
 * Builds a header and a container of rows from a FoldListData; clicking the header toggles the
 * container's visibility. Each row is made by its item's type, bound to the item, and wired to the
 * click listener. Set the listener and the fold setting before the data, because both are read
 * while the views are built.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldItemType
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.view.bean.FoldTitleViewBean
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

/**
 * One titled group of rows. The header folds and unfolds the rows unless folding is disabled; each
 * row is the FoldItemView of its item's type.
 */
class FoldListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Read only while rows are built, so a later change leaves existing rows as they were.
     */
    private var itemClickListener: FoldItemViewClickListener? = null
    /**
     * Read at build time to decide on the arrow, and on each header click to decide on toggling.
     */
    private var enableFold = true
    /**
     * Made once and reused by every rebuild. Its visibility holds the fold state, and a rebuild
     * leaves that state as it was.
     */
    private val itemContainer = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
    }

    fun setOnItemClickListener(listener: FoldItemViewClickListener) {
        itemClickListener = listener
    }

    fun setEnableFold(enable: Boolean) {
        enableFold = enable
    }

    fun setFoldListDataAndInitView(foldListData: FoldListData) {
        // Detaching the container here lets it be added again below without a
        // child-already-has-a-parent error.
        removeAllViews()
        itemContainer.removeAllViews()
        val titleView = FoldTitleView(context)
        titleView.setTitleViewBean(FoldTitleViewBean().apply {
            title = foldListData.title
            layout = R.layout.brilano_debug_layout_fold_title
            // The arrow shows only when folding is on and the data asks for it.
            arrowVisibility = if (enableFold && foldListData.titleShowArrow) View.VISIBLE else View.GONE
        })
        titleView.initView()
        titleView.setOnClickListener {
            if (enableFold) {
                itemContainer.visibility = if (itemContainer.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        addView(titleView)
        foldListData.itemList.forEachIndexed { index, item ->
            if (index > 0) itemContainer.addView(FoldDividerView(context))
            itemContainer.addView(createItemView(item))
        }
        addView(itemContainer)
    }

    private fun createItemView(item: FoldItem): View {
        // This when is exhaustive, so a new FoldItemType won't compile until it gets a row class
        // here.
        val itemView = when (item.getFoldItemType()) {
            FoldItemType.DEBUGGER_INFO -> DebuggerInfoFoldItemView(context)
            FoldItemType.INTEGRATE_STATUS -> IntegrateStatusFoldItemView(context)
            FoldItemType.LEFT_TITLE_RIGHT_ICON -> LeftTitleRightIconFoldItemView(context)
            FoldItemType.DEBUGGER_MODE_SWITCH -> DebuggerModeSwitchFoldItemView(context)
            FoldItemType.BASIC_INFO_SUB -> BasicInfoSubFoldItemView(context)
            FoldItemType.AD_SOURCE_INFO -> AdSourceInfoFoldItemView(context)
            FoldItemType.PLACE_GROUP -> PlaceGroupFoldItemView(context)
            FoldItemType.PLACE_LIST -> PlaceListFoldItemView(context)
            FoldItemType.BASIC_INFO -> BasicInfoFoldItemView(context)
        }
        itemView.initData(item)
        itemClickListener?.let { listener ->
            itemView.setClickListener(listener)
            itemView.setOnClickListener { listener.onItemClick(it, item) }
            // The listener's result decides whether the long press is consumed.
            itemView.setOnLongClickListener { listener.onItemLongClick(it, item) }
            (itemView as? DebuggerModeSwitchFoldItemView)?.setCheckBoxClickListener { listener.onItemClick(itemView, item) }
        }
        return itemView
    }

    /** A plain row: the title, and the content in the item's colour. */
    private class BasicInfoFoldItemView(context: Context) : FoldItemView(context) {
        override fun getLayoutId(): Int = R.layout.brilano_debug_item_left_title

        /**
         * Without view data, only the texts are set; the colours and the content's visibility stay
         * as the layout defines them.
         */
        override fun initData(foldItem: FoldItem) {
            setFoldItemData(foldItem)
            val viewData = foldItem.viewDataObject
            findViewById<android.widget.TextView>(R.id.brilano_debug_tv_item_fold_title)?.apply {
                text = foldItem.titleText
                // titleColorInt is used as a colour resource id, not as a colour value.
                viewData?.let { setTextColor(resources.getColor(it.titleColorInt)) }
            }
            findViewById<android.widget.TextView>(R.id.brilano_debug_tv_item_fold_sub_title)?.apply {
                text = foldItem.content
                viewData?.let {
                    setTextColor(resources.getColor(it.contentColorInt))
                    visibility = it.contentVisibility
                }
            }
        }
    }
}
