/*
 * Top-level fold title row: initView fills the title text and arrow visibility from
 * baseTitleViewBean, and setOnClickListener wraps the caller's listener so each click first turns
 * the arrow between 0 and -90 degrees, then forwards the click.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.rotateView
import com.brilano.sdk.debug.view.bean.FoldTitleViewBean

/**
 * FoldItemView有折叠功能的顶层Title View
 */
class FoldTitleView @JvmOverloads constructor(context : Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) :
        BaseFoldTitleView<FoldTitleViewBean>(context, attrs, defStyleAttr) {

    // title view
    private var titleView: TextView? = null

    //箭头View
    private var arrowView: ImageView? = null

    override fun initView() {
        super.initView()
        titleView = findViewById(R.id.brilano_debug_tv_item_fold_title)
        arrowView = findViewById(R.id.brilano_debug_iv_arrow)
        // A missing bean gives an empty title and a GONE arrow.
        titleView?.text = baseTitleViewBean?.title ?: ""
        arrowView?.visibility = baseTitleViewBean?.arrowVisibility ?: View.GONE
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener {
            arrowView?.let {
                // Exact comparison with 0F: any other rotation, including -90, counts as open and
                // turns the arrow back to 0.
                if (it.rotation == 0F) {
                    it.rotateView(floatArrayOf(0F, -90F))
                } else {
                    it.rotateView(floatArrayOf(-90F, 0F))
                }
            }
            listener?.onClick(it)
        }
    }
}
