/*
 * Loads the app's placements through OnlineAdPlcPresenter, which then calls either showFoldList or
 * showError. The error view is added over the list and starts hidden. A successful list resets its
 * tip, and a failure sets it. Clicking any row hands that item to the host, which opens the
 * placement's debug page.
 */
package com.brilano.sdk.debug.fragment.onlineplc

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.OnlinePlacementActivity
import com.brilano.sdk.debug.adapter.FoldListViewAdapter
import com.brilano.sdk.debug.bean.DebuggerError
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcContract
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcModel
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcPresenter
import com.brilano.sdk.debug.fragment.base.BaseOnlinePlcFragment
import com.brilano.sdk.debug.util.hide
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener
import com.brilano.sdk.debug.view.loadstatus.LoadFailedView

/** Page 1 of the online placements: the app's placements, or the error view; a pick opens its debug page. */
class OnlinePlcCfgFragment : BaseOnlinePlcFragment(), OnlineAdPlcContract.View {
    private var listView: ListView? = null
    private var failedView: LoadFailedView? = null
    /**
     * Lazy, so the presenter is built with this View only on first use.
     */
    private val presenter by lazy { OnlineAdPlcPresenter(this, OnlineAdPlcModel()) }

    companion object {
        @JvmStatic
        fun newInstance(): BaseOnlinePlcFragment = OnlinePlcCfgFragment()
    }

    override fun getLayoutId() = R.layout.brilano_debug_fg_common

    override fun initViews() {
        listView = view?.findViewById(R.id.brilano_debug_list_view)
        // Built with the activity, which can be null if the fragment is detached.
        failedView = LoadFailedView(activity).apply { hide() }
        (view as? ViewGroup)?.addView(failedView)
    }

    override fun loadData() {
        // The activity is passed to the presenter as is, even when it is null.
        presenter.loadPlcList(activity)
    }

    override fun showFoldList(foldListDataList: List<FoldListData>) {
        setFoldListData(foldListDataList)
        // A successful load clears any earlier error tip.
        failedView?.setErrorTip(null)
        val context = view?.context ?: return
        FoldListViewAdapter(context, listView, foldListDataList).setItemClickListener(object : FoldItemViewClickListener {
            override fun onItemClick(view: View?, foldItem: FoldItem?) {
                // Rows without an item do nothing.
                foldItem?.let { showFragment(OnlinePlacementActivity.TYPE_DEBUG, it) }
            }
        })
    }

    override fun showError(error: DebuggerError.Error) {
        // Only the tip changes; the list keeps whatever it showed before.
        failedView?.setErrorTip(error.getErrorMessage())
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
