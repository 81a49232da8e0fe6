/*
 * Adapter for a ListView where each row is a FoldListView showing one FoldListData entry. dataList
 * is replaced from outside, and notifyDataSetChanged has to be called afterwards for the list to
 * show it. Every row sends its clicks to itemClickListener, which is read when the event happens.
 * Changing or clearing the listener therefore affects rows that already exist.
 */
package com.brilano.sdk.debug.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.util.DebugLog
import com.brilano.sdk.debug.view.FoldListView
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

/**
 * 折叠类adapter
 * */
class FoldListAdapter(val context: Context) : BaseAdapter() {

    var dataList: List<FoldListData> = emptyList()
    private var itemClickListener: FoldItemViewClickListener? = null

    fun setItemClickListener(foldItemViewClickListener: FoldItemViewClickListener?) {
        itemClickListener = foldItemViewClickListener
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): FoldListData {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        DebugLog.d(FoldListAdapter::class.java.simpleName, "getView() >>> position: $position, convertView: $convertView")
        val view: View
        val holder: BasicItemViewHolder?
        if (convertView == null) {
            val foldListView = FoldListView(context)
            // The anonymous listener is attached once per new row view and forwards to whatever
            // listener is current, so recycled rows don't need rewiring.
            foldListView.setOnItemClickListener(object : FoldItemViewClickListener {
                override fun onItemLongClick(view: View, foldItem: FoldItem): Boolean {
                    itemClickListener?.let {
                        // Returns the outer listener's result. With no listener set it returns
                        // false, so the long click is not consumed.
                        return it.onItemLongClick(view, foldItem)
                    }
                    return false
                }

                override fun onItemClick(view: View, foldItem: FoldItem) {
                    itemClickListener?.onItemClick(view, foldItem)
                }
            })
            view = foldListView
            holder = BasicItemViewHolder()
            holder.foldListView = foldListView
            view.tag = holder
        } else {
            view = convertView
            // If the recycled view's tag is not a BasicItemViewHolder, holder is null and the bind
            // below is skipped.
            holder = convertView.tag as? BasicItemViewHolder
        }
        val data = dataList[position]
        // Runs on every call because a recycled view still shows the data of its previous
        // position.
        holder?.foldListView?.setFoldListDataAndInitView(data)
        return view
    }

    inner class BasicItemViewHolder {
        var foldListView: FoldListView? = null
    }
}
