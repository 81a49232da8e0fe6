/*
 * Shows an append-only text log that the user can drag to scroll, even inside a scrolling parent.
 * Each appendLog call adds one line and then scrolls so the newest line sits at the bottom once
 * the text is taller than the view. clearLog resets both the scroll position and the text.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.applyBackground

class AdLogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {

    init {
        // The movement method lets drag gestures scroll the text itself, and the touch listener
        // below keeps the parent from taking those drags.
        movementMethod = ScrollingMovementMethod.getInstance()
        setOnTouchListener { v, event ->
            updateParentIntercept(v, event)
        }
        applyBackground(
            context.resources.getColor(R.color.brilano_debug_EAEAEA), 6f
        )
    }

    // Keeps the parent from stealing touch events while the log is being scrolled
    private fun updateParentIntercept(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            view.parent.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false leaves the event unconsumed, so the TextView's own handling and the
        // movement method still process it.
        return false
    }

    fun appendLog(msg: String) {
        text = StringBuffer().append(text.toString()).append(msg).append("\n").toString()
        // Offset is the pixel height of all lines. For example, 20 lines of 30px in a 400px-high
        // view give 600, so the view scrolls to y=200 and the last line ends at the bottom. While
        // the text fits, no scroll happens.
        val offset = lineCount * lineHeight
        if (offset > height) {
            scrollTo(0, offset - height)
        }
    }

    fun clearLog() {
        scrollTo(0, 0)
        text = ""
    }
}
