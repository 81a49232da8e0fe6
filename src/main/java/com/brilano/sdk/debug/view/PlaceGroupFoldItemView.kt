/*
 * Row for a place group: initData shows the title, an optional arrow icon and the selected group's
 * or segment's name, and a tap on the spinner layout reports spinnerAnchor and foldItemData to the
 * listener given through setClickListener.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

/**
 * 广告位组的 item view
 *
 */
class PlaceGroupFoldItemView(context: Context) :
        FoldItemView(context) {
    // 标题
    private val titleView: TextView? = findViewById(R.id.brilano_debug_tv_item_title)
    // 内容
    private val contentView:TextView? = findViewById(R.id.brilano_debug_tv_item_content)
    // 箭头图标
    private val spinnerIcon: ImageView? = findViewById(R.id.brilano_debug_iv_item_spinner)
    // 带箭头的布局
    private val spinnerLayout: View? = findViewById(R.id.brilano_debug_ll_item_spinner)
    // 下拉框显示的锚点View
    private val spinnerAnchor: View? = findViewById(R.id.brilano_debug_view_spinner_show_anchor)

    //是否分段
    private var multiSegment = false

    //点击监听
    private var clickListener: FoldItemViewClickListener? = null

    init {
        // Until setClickListener is called the tap does nothing; spinnerAnchor, not the tapped
        // layout, is passed as the view.
        spinnerLayout?.setOnClickListener {
            // 通知点击监听
            clickListener?.onFoldItemClick(spinnerAnchor, foldItemData)
        }
    }
    override fun getLayoutId(): Int = R.layout.brilano_debug_item_place_group_info

    override fun initData(foldItem: FoldItem) {
        setFoldItemData(foldItem)

        titleView?.text = foldItem.titleText

        // 修改右侧箭头图标
        foldItem.viewDataObject?.rightIcon?.let { iconId ->
            if (iconId > 0) {
                spinnerIcon?.setImageResource(iconId)
            }
        }
        multiSegment = foldItem.plcViewData?.multiSegment?: false

        // 根据是否分段显示数据
        foldItem.plcViewData?.groups?.firstOrNull {
            it.selected
        }?.apply {
            if (multiSegment) {
                contentView?.text = segments?.firstOrNull {
                    it.selected
                }?.name
            } else {
                contentView?.text = name
            }
        }
    }

    override fun setClickListener(clickListener: FoldItemViewClickListener) {
        this.clickListener = clickListener
    }
}
