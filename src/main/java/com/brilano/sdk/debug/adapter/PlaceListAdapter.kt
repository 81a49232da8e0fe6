/*
 * Adapter for a list of PlcData rows. Each row shows the title and a formatted ad source id, and
 * sends clicks to a callback set with setClickCallback. Each row is a vertical LinearLayout that
 * wraps the inflated item layout. A FoldDividerView is added below every row except the last.
 * Because rows are recycled, the divider is added or removed on each bind to match the row's
 * current position.
 */
package com.brilano.sdk.debug.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.OnlinePlcInfo
import com.brilano.sdk.debug.util.DebugLog
import com.brilano.sdk.debug.util.dpToPx
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.debug.view.FoldDividerView

class PlaceListAdapter(
    val context: Context,
    val placeDataList: List<OnlinePlcInfo.PlcData>,
) : BaseAdapter() {

    /**
     * Read when a click happens, so it can be set after rows are built. Until it is set, clicks do
     * nothing.
     */
    private var clickCallback: ((View, OnlinePlcInfo.PlcData) -> Unit)? = null

    override fun getCount(): Int {
        return placeDataList.size
    }

    override fun getItem(position: Int): Any {
        return placeDataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val plcData = placeDataList[position]
        DebugLog.d(DebugLog.ONLINE_TAG, "getView() >>> position: $position, plcData: $plcData, convertView: $convertView")
        val view: View
        val holder: PlaceViewHolder?
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(context)
            val root = layoutInflater.inflate(R.layout.brilano_debug_item_left_title, parent, false)
            val titleView = root.findViewById<TextView>(R.id.brilano_debug_tv_item_fold_title)
            val subTitleView = root.findViewById<TextView>(R.id.brilano_debug_tv_item_fold_sub_title)
            // The wrapper exists so a divider can be added as a second child without changing the
            // inflated layout.
            val ll = LinearLayout(context)
            ll.orientation = LinearLayout.VERTICAL
            ll.addView(root)
            view = ll
            holder = PlaceViewHolder()
            // The layout's title view shows getTitle() and its sub-title view shows the ad source
            // id.
            holder.adSourceIdView = subTitleView
            holder.plcTitleView = titleView
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as? PlaceViewHolder
        }
        holder?.plcTitleView?.text = plcData.getTitle()
        // Fills the ad source id into the format string brilano_debug_ol_ad_source_id_show.
        holder?.adSourceIdView?.text = getString(R.string.brilano_debug_ol_ad_source_id_show, plcData.getAdSourceId())
        // The callback receives the whole row wrapper view and the row's data.
        view.setOnClickListener { v -> clickCallback?.invoke(view, plcData) }
        // Rows made here are always LinearLayouts. The check covers recycled views of any other
        // type, which get no divider handling.
        if (view is ViewGroup) {
            // Example with three items: a view recycled from position 1 still has its divider at
            // child index 1. When it is bound to position 2 the divider is removed, and it comes
            // back if the view is later used for position 0 or 1.
            if (position == placeDataList.size - 1) {
                // 说明处于最后一个位置
                if (view.childCount > 1) {
                    val childAt = view.getChildAt(1)
                    if (childAt is FoldDividerView) {
                        view.removeView(childAt)
                    }
                }
            } else {
                // One child means only the content is present, which keeps a row from getting two
                // dividers.
                if (view.childCount == 1) {
                    val foldDividerView = FoldDividerView(context)
                    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1f.dpToPx())
                    lp.gravity = Gravity.BOTTOM
                    view.addView(foldDividerView, lp)
                }
            }
        }
        return view
    }

    fun setClickCallback(clickCallback: (View, OnlinePlcInfo.PlcData) -> Unit) {
        this.clickCallback = clickCallback
    }

    inner class PlaceViewHolder {
        var adSourceIdView: TextView? = null
        var plcTitleView: TextView? = null
    }
}
