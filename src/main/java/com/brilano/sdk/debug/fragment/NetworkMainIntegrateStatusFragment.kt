/*
 * Builds the first integration-check page, whose fold list always starts with a debugger-mode
 * switch group. IntegrateCheckPresenter supplies the remaining groups and routes clicks. The view
 * callbacks keep the one shared switchItem in step with the mode: setDebuggerMode records it, and
 * setCheckedState redraws it. The adapter exists only after showFoldListData, so an early
 * setCheckedState only changes the item, and the next list build picks up that change.
 */
package com.brilano.sdk.debug.fragment

import android.view.View
import android.widget.ListView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.IntegrateStatusActivity
import com.brilano.sdk.debug.adapter.FoldListViewAdapter
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldItemType
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.contract.integratecheck.IntegrateCheckContract
import com.brilano.sdk.debug.contract.integratecheck.IntegrateCheckModel
import com.brilano.sdk.debug.contract.integratecheck.IntegrateCheckPresenter
import com.brilano.sdk.debug.fragment.base.BaseIntegrateStatusFragment
import com.brilano.sdk.debug.manager.DebugModeManager
import com.brilano.sdk.debug.util.DebugToastUtil
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

/** Page 1 of the integration check: the debugger-mode switch, then the networks grouped by integration status. */
internal class NetworkMainIntegrateStatusFragment : BaseIntegrateStatusFragment(), IntegrateCheckContract.View {
    private var listView: ListView? = null
    /**
     * The same instance is placed in every rebuilt list, so changing its state here is enough for
     * any adapter built later to show it.
     */
    private val switchItem by lazy { FoldItem(getString(R.string.brilano_debug_debugger_mode_switch), type = FoldItemType.DEBUGGER_MODE_SWITCH) }
    private var listAdapter: FoldListViewAdapter? = null
    /**
     * Lazy, so `this` is handed over as a View only once loadData first needs the presenter.
     */
    private val presenter: IntegrateCheckContract.Presenter by lazy { IntegrateCheckPresenter(this, IntegrateCheckModel()) }

    companion object {
        @JvmStatic
        fun newInstance(): BaseIntegrateStatusFragment = NetworkMainIntegrateStatusFragment()
    }

    override fun getLayoutId() = R.layout.brilano_debug_fg_common

    override fun initViews() {
        listView = view?.findViewById(R.id.brilano_debug_list_view)
    }

    override fun loadData() {
        // Runs before isDebuggerMode() is read, so the switch shows the refreshed mode rather than
        // a stale one.
        presenter.refresh()
        // Set before checkIntegration, so the switch row is already right when the presenter calls
        // back into showFoldListData.
        switchItem.setInDebuggerMode(presenter.isDebuggerMode())
        presenter.checkIntegration()
    }

    override fun showFoldListData(foldListDataList: List<FoldListData>) {
        // The switch group is put in front of whatever the presenter returns, so three network
        // groups become four rows groups, with the switch at index 0.
        val groups = listOf(FoldListData(getString(R.string.brilano_debug_debugger_mode), listOf(switchItem), false)) + foldListDataList
        setFoldListData(groups)
        // Once the view is gone, the groups are still recorded for sharing, but no adapter is
        // built.
        val context = view?.context ?: return
        listAdapter = FoldListViewAdapter(context, listView, groups)
        listAdapter?.setItemClickListener(object : FoldItemViewClickListener {
            override fun onItemClick(view: View?, foldItem: FoldItem?) {
                if (foldItem?.getFoldItemType() == FoldItemType.DEBUGGER_MODE_SWITCH) {
                    // Asks for the opposite of the row's current state; the row only changes when
                    // the presenter calls back into setCheckedState or setDebuggerMode.
                    presenter.toggleDebuggerMode(!foldItem.isDebuggerMode)
                    return
                }
                // Other rows are checked against the current mode; showFoldItem below is the
                // callback that opens a network's page.
                presenter.checkFoldItem(foldItem, presenter.isDebuggerMode())
            }
        })
    }

    /** Back from a network's pages: opening one may have turned debugger mode on. */
    override fun updateFoldItem(foldItem: FoldItem, updateData: Boolean) {
        super.updateFoldItem(foldItem, updateData)
        // Re-syncs the switch after the base class has stored the item and possibly reloaded.
        setCheckedState(presenter.isDebuggerMode())
    }

    /** Opens the network's debugger page. */
    override fun showFoldItem(foldItem: FoldItem?) {
        dispatchItemClick(IntegrateStatusActivity.TYPE_NETWORK_DEBUGGER, foldItem)
    }

    override fun showTip(tip: String) {
        DebugToastUtil.showToast(tip)
    }

    override fun showError(errorMsg: String) {
        DebugToastUtil.showToast(errorMsg)
    }

    /** Shows the switch as on or off: the rows are rebuilt from their items. */
    override fun setCheckedState(isChecked: Boolean) {
        switchItem.setInDebuggerMode(isChecked)
        // A no-op before showFoldListData has built the adapter.
        listAdapter?.notifyDataChanged()
    }

    /** Records the mode without configuring the running SDK (it takes effect at the next start). */
    override fun setDebuggerMode(debuggerMode: Boolean) {
        DebugModeManager.setDebuggerMode(debuggerMode)
        setCheckedState(debuggerMode)
    }
}
