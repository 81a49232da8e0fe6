/*
 * Adapter for a popup list of place groups. Each row shows the group name and a background colour
 * that depends on whether the group is selected. Clicking a row passes that row's data to the
 * optional callback. The corners are rounded by position so the rows together look like one block:
 * the first row uses the first two corner radii, the last row the last two, and a single row
 * rounds all corners with applyBackground.
 */
package com.brilano.sdk.debug.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.DebugPopWindowData
import com.brilano.sdk.debug.util.applyBackground
import com.brilano.sdk.debug.util.applyCornerBackground

class PlaceGroupPopAdapter(
    val context: Context,
    val placeGroupDataList: List<DebugPopWindowData.PlaceGroupData>,
    val clickCallback: ((DebugPopWindowData.PlaceGroupData) -> Unit)? = null
) : BaseAdapter() {

    override fun getCount(): Int {
        return placeGroupDataList.size
    }

    override fun getItem(position: Int): Any {
        return placeGroupDataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: PlaceGroupViewHolder
        if (convertView == null) {
            val layoutInflater = LayoutInflater.from(context)
            val root = layoutInflater.inflate(R.layout.brilano_debug_item_dialog_group_info, parent, false)
            view = root
            val textView = root.findViewById<TextView>(R.id.brilano_debug_tv_group_name)
            holder = PlaceGroupViewHolder()
            holder.textView = textView
            view.tag = holder
        } else {
            view = convertView
            // An unchecked cast, so every recycled view must have come from this adapter.
            holder = convertView.tag as PlaceGroupViewHolder
        }
        val data = placeGroupDataList[position]
        holder.textView?.text = data.getNameValue()
        // Set again on every bind so a recycled row reports the data of its current position, not
        // its old one.
        view.setOnClickListener { v ->
            clickCallback?.let {
                it(data)
            }
        }
        // Both values are colour resource ids, turned into colours below with resources.getColor.
        val groupBgColorId = if (data.isSelectedValue()) {
            data.getSelectedColorValue()
        } else {
            data.getUnselectColorValue()
        }
        // Example with three groups: positions 0 and 2 get 6f and position 1 gets 0f, so the
        // middle row ends up with square corners even though it takes the four-radius branch.
        val radius = if (position == 0 || position == placeGroupDataList.size - 1) {
            6f
        } else {
            0f
        }
        if (position == 0) {
            // first
            if (placeGroupDataList.size > 1) {
                view.applyCornerBackground(context.resources.getColor(groupBgColorId), radius, radius, 0f, 0f)
            } else {
                view.applyBackground(context.resources.getColor(groupBgColorId), radius)
            }
        } else if (position == placeGroupDataList.size - 1) {
            // last
            view.applyCornerBackground(context.resources.getColor(groupBgColorId), 0f, 0f, radius, radius)
        } else {
            // middle
            view.applyCornerBackground(context.resources.getColor(groupBgColorId), radius, radius, radius, radius)
        }
        return view
    }

    inner class PlaceGroupViewHolder {
        var textView: TextView? = null
    }
}
