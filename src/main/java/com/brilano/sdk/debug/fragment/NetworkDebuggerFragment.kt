/*
 * Shows the mediated platform from the base class's networkStatus as one non-foldable group of
 * three rows: platform id, adapter version and SDK version. It also shows optional advice text and
 * a button that opens the debugger info page. initViews finds the views, loadData fills them, and
 * initListeners wires the button to dispatchItemClick.
 */
package com.brilano.sdk.debug.fragment

import android.view.View
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.IntegrateStatusActivity
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.fragment.base.BaseIntegrateStatusFragment
import com.brilano.sdk.debug.view.FoldListView

/**
 * A fragment representing to the network debugger.
 */
internal class NetworkDebuggerFragment : BaseIntegrateStatusFragment() {

  private var foldListView: FoldListView? = null
  private var adviceText: TextView? = null
  private var debugModeTestText: TextView? = null

  companion object {
    @JvmStatic
    fun newInstance(): BaseIntegrateStatusFragment = NetworkDebuggerFragment()
  }

  /***************************** Override *****************************/

  override fun getLayoutId() = R.layout.brilano_debug_fg_network_debugger

  override fun loadData() {
    super.loadData()

    // The whole block is skipped when the fold list view or networkStatus is null; the advice is
    // only set when its text view exists.
    foldListView?.also { foldList ->
      networkStatus?.also { status ->
        adviceText?.also { text ->
          val advice = status.mediatedAdviceAlias ?: ""
          // A null or empty advice hides the text view; otherwise the advice is formatted into the
          // advice string.
          text.visibility = if (advice.isEmpty()) View.GONE else View.VISIBLE
          if (advice.isNotEmpty()) {
            text.text = com.brilano.sdk.debug.util.getString(R.string.brilano_debug_ad_test_advice, advice)
          }
        }

        val msg = getString(R.string.brilano_debug_ad_platform_msg)
        // Missing adapter or SDK versions show as empty strings.
        val contentList = arrayListOf<FoldItem>(
          FoldItem(getString(R.string.brilano_debug_ad_platform_id), status.firmIdAlias.toString()),
          FoldItem(getString(R.string.brilano_debug_ad_platform_adapter_version), status.adapterVersionAlias ?: ""),
          FoldItem(getString(R.string.brilano_debug_ad_platform_sdk_version), status.versionAlias ?: "")
        )

        val data = FoldListData(msg, contentList, false)
        // Registers the single group with the base class as a one-element list.
        setFoldListData(arrayListOf(data))

        // Folding is turned off before the data is bound, so the three rows stay open.
        foldList.setEnableFold(false)
        foldList.setFoldListDataAndInitView(data)
      }
    }
  }

  override fun initListeners() {
    super.initListeners()
    debugModeTestText?.setOnClickListener {
      // Passes the base class's debugInfoItem with the debugger info type.
      dispatchItemClick(IntegrateStatusActivity.TYPE_DEBUGGER_INFO, debugInfoItem)
    }
  }

  override fun initViews() {
    super.initViews()
    foldListView = view?.findViewById(R.id.brilano_debug_fold_list)
    adviceText = view?.findViewById(R.id.brilano_debug_tv_advice)
    debugModeTestText = view?.findViewById(R.id.brilano_debug_tv_debug_mode_test)
  }
}
