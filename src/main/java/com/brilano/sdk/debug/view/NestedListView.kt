/*
 * ListView that measures itself to its full content height for use inside a scrolling parent.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

/**
 * ListView 嵌套 View 时, 界面不能显示全所有的列表数据的问题
 *
 * 嵌套ListView的xml, layout_height需要设置为wrap_content
 */
class NestedListView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null, defStyle: Int = 0) : ListView(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Int.MAX_VALUE shr 2 is the largest size that fits the MeasureSpec size bits; AT_MOST
        // with it lets ListView measure every row instead of a single one.
        val expandSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
