package com.brilano.sdk.debug.fragment

import android.view.View
import android.widget.ListView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.adapter.FoldListViewAdapter
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.contract.integratecheck.IntegrateCheckContract
import com.brilano.sdk.debug.contract.integratecheck.IntegrateCheckModel
import com.brilano.sdk.debug.contract.integratecheck.IntegrateCheckPresenter
import com.brilano.sdk.debug.fragment.base.BaseIntegrateStatusFragment
import com.brilano.sdk.debug.util.DebugToastUtil
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

/** Page 1 of the integration check: the networks grouped by integration status. */
internal class NetworkMainIngrateStatusFragment : BaseIntegrateStatusFragment(), IntegrateCheckContract.View {
    private var listView: ListView? = null
    private val presenter: IntegrateCheckContract.Presenter by lazy { IntegrateCheckPresenter(this, IntegrateCheckModel()) }

    companion object {
        @JvmStatic
        fun newInstance(): BaseIntegrateStatusFragment = NetworkMainIngrateStatusFragment()
    }

    override fun getLayoutId() = R.layout.brilano_debug_fg_common

    override fun initViews() {
        listView = view?.findViewById(R.id.brilano_debug_list_view)
    }

    override fun loadData() {
        presenter.checkIntegration()
    }

    override fun showFoldListData(foldListDataList: List<FoldListData>) {
        setFoldListData(foldListDataList)
        val context = view?.context ?: return
        FoldListViewAdapter(context, listView, foldListDataList).setItemClickListener(object : FoldItemViewClickListener {
            override fun onItemClick(view: View?, foldItem: FoldItem?) {
                presenter.checkFoldItem(foldItem, presenter.isDebuggerMode())
            }
        })
    }

    /** Opens the network's debugger page. */
    override fun showFoldItem(foldItem: FoldItem?) {
        dispatchItemClick(2, foldItem)
    }

    override fun showTip(tip: String) {
        DebugToastUtil.showToast(tip)
    }

    override fun showError(errorMsg: String) {
        DebugToastUtil.showToast(errorMsg)
    }

    override fun setCheckedState(isChecked: Boolean) {}

    override fun setDebuggerMode(debuggerMode: Boolean) {
        presenter.refresh()
    }
}
