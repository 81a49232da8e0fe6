/*
 * Connects a FoldListAdapter to an optional ListView: the given list is set as the data and the
 * adapter is attached during construction. reset clears the data and the listener, then attaches
 * the same adapter again.
 */
package com.brilano.sdk.debug.adapter

import android.content.Context
import android.widget.ListView
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

/**
 * 折叠列表Adapter对象
 * */
class FoldListViewAdapter(
    context: Context,
    val listView: ListView?,
    val foldListDataList: List<FoldListData>
) {

    /**
     * Created the first time it is used, which happens inside init.
     */
    private val adapter: FoldListAdapter by lazy {
        FoldListAdapter(context)
    }

    init {
        adapter.dataList = foldListDataList
        listView?.adapter = adapter
    }

    /**
     * 设置点击监听
     * */
    fun setItemClickListener(foldItemViewClickListener: FoldItemViewClickListener) {
        adapter.setItemClickListener(foldItemViewClickListener)
    }

    /**
     * 对adapter进行复位
     * */
    fun reset() {
        adapter.dataList = emptyList()
        adapter.setItemClickListener(null)
        // Setting the adapter again makes the ListView rebuild its rows from the now-empty data.
        listView?.adapter = adapter
    }

    /**
     * 数据发生变化
     * */
    fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }
}
