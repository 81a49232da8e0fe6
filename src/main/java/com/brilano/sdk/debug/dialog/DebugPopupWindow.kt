/*
 * Wraps PopupWindow so that one constructor call inflates a layout as content, sizes it (wrap
 * content by default), and makes it focusable and closable by touches outside it. showAtAnchor
 * places it below a view with offsets.
 */
package com.brilano.sdk.debug.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

class DebugPopupWindow(context: Context, layoutResId: Int, width: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT) :
  PopupWindow(context) {

  init {
    contentView = LayoutInflater.from(context).inflate(layoutResId, null)
    setWidth(width)
    setHeight(height)
    isFocusable = true
    isOutsideTouchable = true
    update()
    // After construction the window has no background; callers set one with setPopupBackground.
    setBackgroundDrawable(null)
  }

  fun showAtAnchor(anchorView: View, xOff: Int = 0, yOff: Int = 0) {
    showAsDropDown(anchorView, xOff, yOff)
  }

  fun setPopupBackground(drawable: Drawable?) {
    setBackgroundDrawable(drawable)
  }
}
