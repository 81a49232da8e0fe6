/*
 * Renders one placement's debug data, built by OnlineAdPlcPresenter from the item's plcViewData.
 * The placement's own group, detail, is kept so that every later list can be shown with it first.
 * shown is the last list drawn, and each draw builds a new adapter. Clicks dispatch on row type: a
 * group row asks the presenter to switch segment, and a list row opens the ad-source page.
 */
package com.brilano.sdk.debug.fragment.onlineplc

import android.view.View
import android.widget.ListView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.OnlinePlacementActivity
import com.brilano.sdk.debug.adapter.FoldListViewAdapter
import com.brilano.sdk.debug.bean.DebuggerError
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldItemType
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.OnlinePlcInfo
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcContract
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcModel
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcPresenter
import com.brilano.sdk.debug.fragment.base.BaseOnlinePlcFragment
import com.brilano.sdk.debug.util.DebugToastUtil
import com.brilano.sdk.debug.view.listener.FoldItemViewClickListener

/**
 * Page 2 of the online placements: the placement's traffic group and segment, and its ad sources;
 * the group spinner switches the segment, a source list entry opens the ad-source page.
 */
class OnlinePlcDebugFragment : BaseOnlinePlcFragment(), OnlineAdPlcContract.PlcDebugView {
    private var listView: ListView? = null
    private val presenter by lazy { OnlineAdPlcPresenter(this, OnlineAdPlcModel()) }
    /**
     * Set only by showFoldData; the other callbacks reuse it rather than replace it.
     */
    private var detail: FoldListData? = null
    /**
     * Starts empty, so showAdSources before any draw shows nothing.
     */
    private var shown: List<FoldListData> = emptyList()

    companion object {
        @JvmStatic
        fun newInstance(): BaseOnlinePlcFragment = OnlinePlcDebugFragment()
    }

    override fun getLayoutId() = R.layout.brilano_debug_fg_common

    override fun initViews() {
        listView = view?.findViewById(R.id.brilano_debug_list_view)
    }

    override fun loadData() {
        // Nothing is loaded while the fragment is detached.
        val context = activity ?: return
        presenter.showPlcView(context, foldItem?.plcViewData)
    }

    /**
     * Every change of data goes through here, so shown and the shared list always match what was
     * drawn.
     */
    private fun show(list: List<FoldListData>) {
        shown = list
        setFoldListData(list)
        val context = view?.context ?: return
        FoldListViewAdapter(context, listView, list).setItemClickListener(object : FoldItemViewClickListener {
            // Row views report their inner clicks (spinner, list entry) through onFoldItemClick,
            // which forwards here.
            override fun onItemClick(view: View?, foldItem: FoldItem?) {
                when (foldItem?.getFoldItemType()) {
                    // Without detail, a group pick is ignored; with it, the presenter gets the
                    // clicked row view.
                    FoldItemType.PLACE_GROUP -> detail?.let { presenter.showFoldItem(context, view, foldItem, it) }
                    // Opens page 3 with the picked source row as its item.
                    FoldItemType.PLACE_LIST -> showFragment(OnlinePlacementActivity.TYPE_SOURCE_DEBUG, foldItem)
                    else -> {}
                }
            }
        })
    }

    override fun showFoldData(foldListData: FoldListData) {
        detail = foldListData
        // Drops any source groups shown before.
        show(listOf(foldListData))
    }

    override fun showFoldDetail(foldListData: FoldListData) {
        // Shown the same way as showFoldData, which also makes this the new detail.
        showFoldData(foldListData)
    }

    override fun showFoldList(foldListDataList: List<FoldListData>) {
        // A detail group plus two source groups gives three groups; with no detail, only the two.
        show(listOfNotNull(detail) + foldListDataList)
    }

    override fun showAdSources(adSourceDataList: List<OnlinePlcInfo.AdSourceData>) {
        // Redraws the last shown groups with a new adapter.
        show(shown)
    }

    override fun clearPlcData() {
        // Keeps only the placement's group; an empty list if detail was never set.
        show(listOfNotNull(detail))
    }

    override fun showError(error: DebuggerError.Error) {
        // Errors appear as a toast, and the list is left as it was.
        DebugToastUtil.showToast(error.getErrorMessage())
    }

    override fun showMessage(msg: String) {
        DebugToastUtil.showToast(msg)
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
