/*
 * Shows a labelled checkbox for turning debugger mode on or off. initData sets the label and
 * checked state from a FoldItem. The debuggerMode property reads or writes the checkbox directly,
 * and taps are reported through the callback given to setCheckBoxClickListener rather than through
 * a FoldItemViewClickListener.
 */
package com.brilano.sdk.debug.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

class DebuggerModeSwitchFoldItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0) : FoldItemView(context, attributeSet, defStyle) {

    private var modeTextView: TextView? = null
    private var modeSwitch: CheckBox? = null
    private var switchContainer: InterceptTouchEventFrameLayout? = null

    init {
        modeTextView = findViewById(R.id.brilano_debug_tv_debug_mode)
        modeSwitch = findViewById(R.id.brilano_debug_cb_debug_mode_switch)
        switchContainer = findViewById(R.id.brilano_debug_fl_debug_mode_switch)
    }

    var debuggerMode: Boolean
        get() {
            // Reads false if the checkbox was not found in the layout.
            return modeSwitch?.isChecked ?: false
        }
        set(value) {
            modeSwitch?.isChecked = value
        }

    override fun getLayoutId(): Int {
        return R.layout.brilano_debug_item_debugger_mode_switch
    }

    override fun setClickListener(clickListener: FoldItemViewClickListener) {
        // Clicks are handled through setCheckBoxClickListener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setCheckBoxClickListener(callback: (Boolean) -> Unit) {
        // The click listener sits on the container, not on the checkbox. The callback gets the
        // checkbox state read at click time, and this listener does not change that state, so the
        // caller decides whether to set debuggerMode.
        switchContainer?.setOnClickListener {
            callback.invoke(modeSwitch?.isChecked ?: false)
        }
    }

    override fun initData(foldItem: FoldItem) {
        setFoldItemData(foldItem)
        modeTextView?.text = foldItem.titleText
        // Assigning isChecked here sets the state without going through the container's click
        // listener, so the callback is not invoked.
        modeSwitch?.isChecked = foldItem.isDebuggerMode
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }


}
