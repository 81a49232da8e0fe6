/*
 * Collapsible list of places: a title row whose tap turns the arrow and shows or hides a ListView
 * of PlcData. initData builds a fresh PlaceListAdapter on each bind, whose item clicks record the
 * selection in plcViewData and then notify the listener from setClickListener; the bind ends
 * collapsed.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.adapter.PlaceListAdapter
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.OnlinePlcInfo
import com.brilano.sdk.debug.util.DebugLog
import com.brilano.sdk.debug.util.hide
import com.brilano.sdk.debug.util.rotateView
import com.brilano.sdk.debug.util.show
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

/**
 * 可折叠的广告位列表View
 */
class PlaceListFoldItemView(context: Context) :
        FoldItemView(context) {

    // 整个Title布局
    private val titleLayout: View? = findViewById(R.id.brilano_debug_ll_item_fold_title)
    // 标题View
    private val titleView: TextView? = findViewById(R.id.brilano_debug_tv_item_fold_title)
    // 箭头
    private val arrowIcon: ImageView? = findViewById(R.id.brilano_debug_iv_arrow)
    // 广告列表
    private val listView: ListView? = findViewById(R.id.brilano_debug_list_view)

    // 监听
    private var clickListener: FoldItemViewClickListener? = null

    // init
    init {
        titleLayout?.setOnClickListener(this::onTitleClick)
    }

    // 放置广告位列表View点击事件
    private fun onTitleClick(view: View) {
        // Rotation 0 means collapsed: the tap turns the arrow to 90 and shows the list; any other
        // angle turns it back and hides the list.
        if (arrowIcon?.rotation == 0F) {
            arrowIcon?.rotateView(floatArrayOf(0F, 90F))
            // 显示广告位列表
            listView?.show()
        } else {
            arrowIcon?.rotateView(floatArrayOf(90F, 0F))
            // 隐藏广告位列表
            listView?.hide()
        }
    }
    override fun getLayoutId(): Int = R.layout.brilano_debug_item_place_list

    override fun initData(foldItem: FoldItem) {
        setFoldItemData(foldItem)
        titleView?.text = foldItem.titleText
        // 修改箭头图标
        arrowIcon?.setImageResource(foldItem.viewDataObject?.rightIcon?.takeIf { it != 0 } ?: R.drawable.brilano_debug_icon_arrow)

        listView?.apply {
            // A null plcViewData or list yields an empty adapter rather than skipping setup.
            val placeDataList: List<OnlinePlcInfo.PlcData> = foldItem.plcViewData?.plcDataList?: emptyList()
            val placeListAdapter = PlaceListAdapter(this@PlaceListFoldItemView.context, placeDataList)
            DebugLog.d(DebugLog.ONLINE_TAG, "PlaceListFoldItemView.initData() >>> placeDataList.size=${placeListAdapter.placeDataList.size}")
            // selectPlc runs before the listener, so the listener sees the updated selection in
            // foldItem.
            placeListAdapter.setClickCallback { view, placeData ->
                // 设置选中的值
                foldItem.plcViewData?.selectPlc(placeData)
                // 执行监听任务
                clickListener?.onFoldItemClick(view, foldItem)
            }
            adapter = placeListAdapter
        }

        // Every bind ends with the list hidden and the arrow closed.
        listView?.hide()
        // Resetting rotation to 0 makes the next title tap take the opening branch in
        // onTitleClick.
        arrowIcon?.rotation = 0F
    }

    override fun setClickListener(clickListener: FoldItemViewClickListener) {
        this.clickListener = clickListener
    }
}
