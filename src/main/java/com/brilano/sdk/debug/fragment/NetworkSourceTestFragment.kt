/*
 * Runs a single-network ad test on one page. loadData builds a fixed, non-folding detail list from
 * the opening item's debugger info and networkStatus. It then hands the ad containers to
 * SourceTestPresenter, which starts the test load. The three buttons forward to the presenter.
 * Every presenter event is appended to the log view, and the LoadAdBean the presenter binds is
 * kept so that a back press can close a shown ad.
 */
package com.brilano.sdk.debug.fragment

import android.widget.FrameLayout
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.AdFormat
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.LoadAdBean
import com.brilano.sdk.debug.contract.sourcetest.SourceTestContract
import com.brilano.sdk.debug.contract.sourcetest.SourceTestPresenter
import com.brilano.sdk.debug.fragment.base.BaseIntegrateStatusFragment
import com.brilano.sdk.debug.view.AdLogView
import com.brilano.sdk.debug.view.FoldListView

/**
 * Page 4 of the integration check: loads, checks and shows a test ad of one format of one network
 * in the SDK's debugger mode, logging every event.
 */
internal class NetworkSourceTestFragment : BaseIntegrateStatusFragment(), SourceTestContract.View {
    private var foldListView: FoldListView? = null
    private var logView: AdLogView? = null
    private var loadAdBean: LoadAdBean? = null
    /**
     * Must stay lazy: model is declared below it, so an eager initializer would run before model
     * is assigned.
     */
    private val presenter: SourceTestContract.Presenter by lazy { SourceTestPresenter(this, model) }

    /** The debugger mode serves the network's test ads for any placement; each format has its own test placement. */
    private val model = object : SourceTestContract.Model {
        // The placement id is built from the enum constant's name, so a constant named BANNER
        // gives "brilano_debug_banner".
        override fun getPlacementId(adFormat: AdFormat): String = "brilano_debug_${adFormat.name.lowercase()}"
        // No local extras are sent with any format.
        override fun getLocalExtra(adFormat: AdFormat): Map<String, Any>? = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): BaseIntegrateStatusFragment = NetworkSourceTestFragment()
    }

    override fun getLayoutId() = R.layout.brilano_debug_fg_source_test

    override fun initViews() {
        foldListView = view?.findViewById(R.id.brilano_debug_fold_list)
        logView = view?.findViewById(R.id.brilano_debug_tv_ad_log)
    }

    override fun initListeners() {
        view?.findViewById<android.view.View>(R.id.brilano_debug_btn_load_ad)?.setOnClickListener { presenter.loadAd() }
        view?.findViewById<android.view.View>(R.id.brilano_debug_btn_is_ad_ready)?.setOnClickListener { presenter.isAdReady() }
        // activity is null once the fragment is detached, and it is passed on as is.
        view?.findViewById<android.view.View>(R.id.brilano_debug_btn_show_ad)?.setOnClickListener { presenter.showAd(activity) }
    }

    override fun loadData() {
        // Without debugger info nothing is reset, so the previous log and list stay on screen.
        val info = debugInfoItem?.debuggerInfo ?: return
        // The log is cleared on every load, so a reload starts from an empty log.
        logView?.clearLog()
        val data = presenter.buildFoldList(info, networkStatus)
        setFoldListData(listOf(data))
        // Folding is turned off before the data is set, so the single group stays expanded.
        foldListView?.setEnableFold(false)
        foldListView?.setFoldListDataAndInitView(data)
        // Containers that are not found in the view reach the presenter as null.
        presenter.loadTestAd(
            activity,
            view?.findViewById(R.id.brilano_debug_ll_ad_test),
            view?.findViewById<FrameLayout>(R.id.brilano_debug_fl_ad_show),
            info,
            networkStatus
        )
    }

    /** Back closes a shown ad before it leaves the page. */
    override fun consumeBackPress(): Boolean = loadAdBean?.closeShownAd() ?: false

    override fun showLog(msg: String) {
        logView?.appendLog(msg)
    }

    override fun bindLoadAdBean(loadAdBean: LoadAdBean) {
        // Kept only for consumeBackPress; it is replaced each time the presenter binds a new bean.
        this.loadAdBean = loadAdBean
    }

    override fun onDestroy() {
        // The presenter is stopped before the base teardown runs.
        presenter.destroy()
        super.onDestroy()
    }
}
