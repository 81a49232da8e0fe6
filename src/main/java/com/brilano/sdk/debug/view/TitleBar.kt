/*
 * A compound view that inflates a shared title layout into itself and exposes a title text, a back
 * button and a share button. Button clicks are forwarded to listeners kept in fields, so callers
 * can set or replace a listener at any time after construction. A click before any listener is set
 * does nothing. setShareSupport shows the share button or removes it from the layout.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brilano.sdk.debug.R

/**
 * Desc: 标题栏组件
 *
 */
class TitleBar(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    private var titleView: TextView? = null
    private var backButton: ImageView? = null
    private var backListener: OnClickListener? = null
    private var shareButton: ImageView? = null
    private var shareListener: OnClickListener? = null

    init {
        // Attaches the inflated layout as children of this view, so the findViewById calls below
        // must run after it.
        LayoutInflater.from(context)
            .inflate(R.layout.brilano_debug_include_common_title, this, true)
        titleView = findViewById(R.id.brilano_debug_tv_title)
        backButton = findViewById(R.id.brilano_debug_iv_back)
        shareButton = findViewById(R.id.brilano_debug_iv_share)

        backButton?.setOnClickListener {
            backListener?.onClick(it)
        }
        shareButton?.setOnClickListener {
            shareListener?.onClick(it)
        }
    }

    fun setOnBackListener(clickListener: OnClickListener) {
        backListener = clickListener
    }

    fun setOnShareListener(shareListener: OnClickListener) {
        this.shareListener = shareListener
    }

    fun setShareSupport(isSupport: Boolean) {
        shareButton?.visibility = if (isSupport) VISIBLE else GONE
    }

    fun setTitle(titleResId: Int) {
        titleView?.setText(titleResId)
    }

    fun setTitle(titleResStr: String) {
        titleView?.setText(titleResStr)
    }
}
