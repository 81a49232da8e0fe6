/*
 * Returning true from onInterceptTouchEvent keeps touch events from reaching child views; the
 * layout's own onTouchEvent receives them instead.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 拦截touch 事件
 */
class InterceptTouchEventFrameLayout @JvmOverloads constructor(context: Context, attrs : AttributeSet?=null, defStyle : Int=0) :
        FrameLayout(context, attrs, defStyle) {

    /**
     * 拦截所有 touch事件
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

}
