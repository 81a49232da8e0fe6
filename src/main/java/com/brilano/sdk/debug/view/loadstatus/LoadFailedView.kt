/*
 * A frame view that builds one centered red text view in code to show an error message.
 * setErrorTip drives it: a null or empty message calls hide() on the whole view, and any other
 * message calls show() and sets the text.
 */
package com.brilano.sdk.debug.view.loadstatus

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.brilano.sdk.debug.util.hide
import com.brilano.sdk.debug.util.show

class LoadFailedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var messageView: TextView? = null

    init {
        messageView = TextView(context).apply {
            this.textSize = 18f
            this.setTextColor(resources.getColor(android.R.color.holo_red_light))
        }
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        addView(messageView, lp)
    }

    fun setErrorTip(errorMsg: String?) {
        // 没有错误信息，隐藏
        if (errorMsg.isNullOrEmpty()) {
            this.hide()
        } else {
            this.show()
            // Text is only set on this branch, so after hiding, the text view keeps the previous
            // message.
            messageView?.text = errorMsg
        }

    }
}
