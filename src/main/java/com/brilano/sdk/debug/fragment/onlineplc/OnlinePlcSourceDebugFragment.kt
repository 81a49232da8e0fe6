/*
 * Tests one ad source of an online placement. loadData clears the log and asks the presenter for
 * the source of the opening item. The presenter calls back with the source fold and a LoadAdBean.
 * That bean is given this page's containers before the presenter loads the ad. Buttons reload,
 * report readiness and show the ad, and every message and error goes to the log.
 */
package com.brilano.sdk.debug.fragment.onlineplc

import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.DebuggerError
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.LoadAdBean
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcContract
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcModel
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcPresenter
import com.brilano.sdk.debug.fragment.base.BaseOnlinePlcFragment
import com.brilano.sdk.debug.view.AdLogView
import com.brilano.sdk.debug.view.FoldListView

/** Page 3 of the online placements: the placement's ad sources, its test ad and the event log. */
class OnlinePlcSourceDebugFragment : BaseOnlinePlcFragment(), OnlineAdPlcContract.AdSourceDebugView {
    private var foldListView: FoldListView? = null
    private var logView: AdLogView? = null
    private var loadAdBean: LoadAdBean? = null
    private val presenter by lazy { OnlineAdPlcPresenter(this, OnlineAdPlcModel()) }

    companion object {
        @JvmStatic
        fun newInstance(): BaseOnlinePlcFragment = OnlinePlcSourceDebugFragment()
    }

    override fun getLayoutId() = R.layout.brilano_debug_fg_source_test

    override fun initViews() {
        foldListView = view?.findViewById(R.id.brilano_debug_fold_list)
        logView = view?.findViewById(R.id.brilano_debug_tv_ad_log)
    }

    override fun initListeners() {
        // Load runs a full reload, so the log is cleared and the source is fetched again.
        view?.findViewById<android.view.View>(R.id.brilano_debug_btn_load_ad)?.setOnClickListener { loadData() }
        view?.findViewById<android.view.View>(R.id.brilano_debug_btn_is_ad_ready)?.setOnClickListener {
            // The readiness answer is written to the log, not shown as a toast.
            showMessage(getString(R.string.brilano_debug_debugger_is_ad_ready, presenter.isAdReady().toString()))
        }
        view?.findViewById<android.view.View>(R.id.brilano_debug_btn_show_ad)?.setOnClickListener { presenter.show() }
    }

    override fun loadData() {
        logView?.clearLog()
        // Passes the activity and the item as they are, even when null.
        presenter.showAdSource(activity, foldItem)
    }

    /** Back closes a shown ad before it leaves the page. */
    override fun handleBackPressed(): Boolean = loadAdBean?.closeShownAd() ?: false

    override fun showLoadAd(loadAdBean: LoadAdBean) {
        // Kept so handleBackPressed can close a shown ad.
        this.loadAdBean = loadAdBean
        // The containers are set on the bean before presenter.loadAd, which hands over the bean
        // carrying them.
        loadAdBean.flAdTestContainer = view?.findViewById(R.id.brilano_debug_ll_ad_test)
        loadAdBean.flAdShowContainer = view?.findViewById(R.id.brilano_debug_fl_ad_show)
        presenter.loadAd(loadAdBean)
    }

    override fun showAdSourceFold(foldListData: FoldListData) {
        // Recorded for sharing before the view is filled.
        setFoldListData(listOf(foldListData))
        foldListView?.setFoldListDataAndInitView(foldListData)
    }

    override fun showFoldList(foldListDataList: List<FoldListData>) {
        // Only the first group is drawn; an empty list changes nothing.
        foldListDataList.firstOrNull()?.let { showAdSourceFold(it) }
    }

    override fun showError(error: DebuggerError.Error) {
        showMessage(error.getErrorMessage())
    }

    override fun showMessage(msg: String) {
        logView?.appendLog(msg)
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
