/*
 * The ad-source page presenter. showAdSource makes the Activity the show context, lists the ad
 * sources of the item's placement, and hands the view a LoadAdBean whose local extras are the
 * model's request params. Status changes go to the optional listener, and impressions also go to
 * DebuggerAdHelper.
 */
package com.brilano.sdk.debug.contract.onlineplc.presenter

import android.app.Activity
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.AdLoadStatus
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldItemType
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.LoadAdBean
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcContract
import com.brilano.sdk.debug.manager.DebuggerAdHelper
import com.brilano.sdk.debug.util.getString

/**
 * The ad-source page: shows the chosen placement's ad sources and loads its ad with the model's
 * parameters (one source picked: from that source only); load-state changes
 * go to the status listener and the ad helper.
 */
class OnlineAdAdSourceDebugPresenter(
    private val view: OnlineAdPlcContract.AdSourceDebugView,
    model: OnlineAdPlcContract.Model,
    private val adHelper: DebuggerAdHelper
) : BaseOnlineAdPresenter(view, model), OnlineAdPlcContract.IDebugAdSourcePresenter {
    /**
     * Kept here because the base class holds its model privately.
     */
    private val plcModel = model
    private var adStatusListener: ((ATAdInfo?, AdLoadStatus) -> Unit)? = null

    fun setAdStatusListener(listener: (ATAdInfo?, AdLoadStatus) -> Unit) {
        adStatusListener = listener
    }

    override fun showAdSource(activity: Activity?, foldItem: FoldItem?) {
        // Runs first, so the show context is set even when the item turns out to carry no
        // placement.
        initialize(activity)
        val plcData = foldItem?.plcViewData?.plcData
        if (plcData == null) {
            view.showMessage(getString(R.string.brilano_debug_ol_place_info_empty))
            return
        }
        setPlcData(plcData)
        val items = plcData.adSources.map {
            FoldItem(title = it.networkName, type = FoldItemType.AD_SOURCE_INFO, adSourceInfo = it)
        }
        view.showAdSourceFold(FoldListData(plcData.name, items, false))
        // Null params are dropped. Example: placement 123 with only source 42 yields placement_id,
        // adsource_id=42 and debug_key when that key is set; with two sources there is no
        // adsource_id.
        val localExtra = plcModel.buildParams(plcData).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        view.showLoadAd(LoadAdBean(activity, plcData.adFormat, plcData.placementId, localExtra))
    }

    override fun onAdLoadStatusChanged(adInfo: ATAdInfo?, loadStatus: AdLoadStatus) {
        // The helper hears only impressions; the listener hears every change.
        if (loadStatus == AdLoadStatus.IMPRESSED) adHelper.onAdImpressed(adInfo)
        adStatusListener?.invoke(adInfo, loadStatus)
    }
}
