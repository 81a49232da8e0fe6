/*
 * Home screen of the debug tool. After the view is set up, it fetches SDK info to show or hide a
 * version warning. It wires every non-title row of the root layout to one shared ClickDispatcher.
 * On each resume it relabels the mediated-check row from the debug-mode flag.
 */
package com.brilano.sdk.debug.activity

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.base.BaseCommonViewActivity
import com.brilano.sdk.debug.manager.DebugModeManager
import com.brilano.sdk.debug.manager.DebugSdkBridge
import com.brilano.sdk.debug.view.TitleBar

/**
 * 首页
 */
class MainActivity : BaseCommonViewActivity() {
    private var mediatedCheckView: TextView? = null

    /**
     * Created on first use, so all rows share a single dispatcher bound to this activity.
     */
    private val clickHandler: (View?) -> Unit by lazy { ClickDispatcher(this) }

    private var rootLayout: ViewGroup? = null

    override fun getLayoutId(): Int = R.layout.brilano_debug_ac_main

    override fun onInitView() {
        super.onInitView()
        rootLayout = findViewById(R.id.brilano_debug_ll_root)
        mediatedCheckView = findViewById(R.id.brilano_debug_tv_mediated_check)
    }

    override fun initData() {
        super.initData()
        // The manager is initialized before fetchSdkInfo is asked for data.
        DebugModeManager.initialize()
        DebugModeManager.fetchSdkInfo { info ->
            findViewById<TextView>(R.id.brilano_debug_tv_version_tip)?.apply {
                isSelected = true
                // The tip is hidden when the bridge reports the SDK version as matched and shown
                // otherwise, so it appears only on a mismatch.
                visibility = if (DebugSdkBridge.isSdkVersionMatched(info)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        // Only direct children of the root get the listener, and a null root gives a count of zero
        // and no listeners.
        val childCount = rootLayout?.childCount ?: 0
        for (i in 0 until childCount) {
            rootLayout?.getChildAt(i)?.let { child ->
                if (child !is TitleBar) {
                    child.setOnClickListener(clickHandler)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the label follows the debug-mode flag even when it changed
        // while another screen was on top.
        updateMediatedCheckText()
    }


    private fun updateMediatedCheckText() {
        val enabled = DebugModeManager.isDebugModeOpen()
        mediatedCheckView?.text = if (enabled) {
            getString(R.string.brilano_debug_mediated_check_open)
        } else {
            getString(R.string.brilano_debug_mediated_check_close)
        }
    }
}
