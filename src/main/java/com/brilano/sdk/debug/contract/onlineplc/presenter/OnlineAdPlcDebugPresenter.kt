/*
 * Drives the debug screen for one online placement. showPlcView loads the placement's fold data
 * and selects the first group and first time segment. It then calls loadPlcSegment, which fetches
 * that segment's ad sources and marks each as loaded or idle by asking the ad loader. It also
 * installs the shared status callback, so later status dispatches reach onAdLoadStatusChanged. The
 * requesting flag blocks group switching while a segment request is open, and every view update
 * from a model callback is posted to the main thread.
 */
package com.brilano.sdk.debug.contract.onlineplc.presenter

import android.content.Context
import android.view.View
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.AdFormat
import com.brilano.sdk.debug.bean.AdLoadStatus
import com.brilano.sdk.debug.bean.DebuggerError
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.OnlinePlcInfo
import com.brilano.sdk.debug.bean.stringToAdFormat
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcContract
import com.brilano.sdk.debug.dialog.DebugDialogManager
import com.brilano.sdk.debug.manager.AdInterface
import com.brilano.sdk.debug.manager.DebugTaskManager
import com.brilano.sdk.debug.manager.DebuggerAdHelper
import com.brilano.sdk.debug.util.DebugToastUtil
import com.brilano.sdk.debug.util.getString
import org.json.JSONObject

class OnlineAdPlcDebugPresenter(
    view: OnlineAdPlcContract.PlcDebugView, model: OnlineAdPlcContract.Model, debuggerAdHelper: DebuggerAdHelper
) : BaseOnlineAdPresenter(view, model), OnlineAdPlcContract.IDebugPlcPresenter {

    /**
     * Set when a segment request starts and cleared on success or failure; while it is set,
     * showFoldItem only shows a toast.
     */
    private var requesting = false
    /**
     * Checked in the segment success callback, so a response that arrives after destroy does not
     * install the shared status callback again.
     */
    private var destroyed = false
    private val plcView = view

    private val plcModel = model

    private val adHelper = debuggerAdHelper

    /**
     * Each ad source list the helper reports is passed straight to the view; destroy removes this
     * listener by passing null.
     */
    private fun registerAdSourceListener() {
        adHelper.setAdSourceInfoUpdateListener(object : AdInterface.IAdSourceInfoUpdateListener {

            override fun onAdSourceInfoUpdate(adSourceDataList: MutableList<OnlinePlcInfo.AdSourceData>) {
                plcView.showAdSources(adSourceDataList)
            }
        })
    }

    override fun destroy() {
        // The flag is set before the shared callback is cleared, so a segment response still in
        // flight cannot set it again afterwards.
        destroyed = true
        adHelper.setAdSourceInfoUpdateListener(null)
        adHelper.destroy()
        OnlineAdPresenterTranslate.setCallback(null)
    }

    override fun showPlcView(context: Context, plcInfo: OnlinePlcInfo.PlcViewData?) {
        val data = plcInfo?.plcData
        // A missing view data or a missing plcData both show the same error and load nothing.
        if (data == null) {
            plcView.showError(
                DebuggerError.Error(context.getString(R.string.brilano_debug_ol_place_info_empty))
            )
            return
        }
        // Stored before loading, because onAdLoadStatusChanged looks up ad sources through
        // getPlcData.
        setPlcData(data)
        registerAdSourceListener()
        plcModel.loadPlc(context, data, { list ->
            //第一个tab
            val firstTabData = list.itemList.getOrNull(0)
            //第一个组 选中
            val placeGroupData = firstTabData?.plcViewData?.groups?.firstOrNull()?.also {
                it.selected = true
            }
            placeGroupData?.let {
                //第一个时间段 选中
                val firstTimeRangeData = it.segments?.getOrNull(0)?.also {
                    it.selected = true
                }
                //请求广告源列表
                loadPlcSegment(context, data, it.groupId, firstTimeRangeData?.segmentId ?: 0)
            }
            DebugTaskManager.runOnMainThread { plcView.showFoldData(list) }
        }, { error ->
            DebugTaskManager.runOnMainThread { plcView.showError(error) }
        })
    }

    /**
     * Reloads the ad sources for one group and segment, replacing what the view shows.
     */
    override fun loadPlcSegment(context: Context, plcData: OnlinePlcInfo.PlcData, tgId: Int, segmentId: Int) {
        requesting = true
        // Old ad sources are cleared before the request so stale rows are not shown while it runs.
        DebugTaskManager.runOnMainThread { plcView.clearPlcData() }
        // For example, tgId 5 and segmentId 2 give {"t_g_id":5,"seg_id":2}.
        val params = buildRequestParams(tgId, segmentId)
        // The status callback is installed only after the segment list arrives, unless this
        // presenter was destroyed meanwhile. Being a single shared slot, it replaces any earlier
        // presenter's callback.
        plcModel.loadPlcWithJson(context, plcData, params, { list ->
            if (!destroyed) OnlineAdPresenterTranslate.setCallback { adInfo, loadStatus ->
                onAdLoadStatusChanged(adInfo, loadStatus)
            }
            list.forEach {
                it.itemList.forEach { foldItem ->
                    foldItem.plcViewData?.plcData?.adSources?.forEach { adSource ->
                        if (getAdLoader().isAdSourceReady(adSource.adsourceId.toString())) {
                            adSource.loadStatus = AdLoadStatus.LOAD_SUCCEED
                            // Only splash sources get an impression callback; on impression it
                            // marks the source impressed and runs the status handling again.
                            if (plcData.adFormat == AdFormat.SPLASH) {
                                adHelper.registerImpressCallback(adSource.adsourceId.toString(), object : AdInterface.IAdImpressCallback {

                                    override fun onAdImpressed(innerAdInfo: ATAdInfo?) {
                                        updateStatus(AdLoadStatus.IMPRESSED, innerAdInfo)
                                        onAdLoadStatusChanged(innerAdInfo, getLoadStatus(innerAdInfo))
                                    }
                                })
                            }
                        } else {
                            adSource.loadStatus = AdLoadStatus.IDLE
                        }
                    }
                }
            }
            // Cleared before the list is shown, so group switching is allowed again.
            requesting = false
            DebugTaskManager.runOnMainThread { plcView.showFoldList(list) }
        }, { error ->
            requesting = false
            DebugTaskManager.runOnMainThread { plcView.showError(error) }
        })
    }

    override fun showFoldItem(context: Context, view: View?, foldItem: FoldItem?, foldListData: FoldListData) {
        val plcViewData = foldItem?.plcViewData
        val placeGroupDataList = plcViewData?.placeGroups
        // Nothing happens without view data or without at least one place group.
        if (plcViewData == null || placeGroupDataList.isNullOrEmpty()) {
            return
        }
        if (requesting) {
            DebugToastUtil.showToast(getString(R.string.brilano_debug_ol_ad_source_requesting))
            return
        }
        view?.let {
            DebugDialogManager.showPlaceGroupPopupWindow(context, it, placeGroupDataList = placeGroupDataList) { placeGroupData ->
                if (plcViewData.selectGroup(placeGroupData)) {
                    plcViewData.plcData?.let {
                        loadPlcSegment(context, it, plcViewData.tgId, plcViewData.segId)
                    }
                    plcView.showFoldDetail(foldListData)
                }
            }
        }
    }

    /**
     * Finds the ad source in the current placement whose id matches adInfo's id as an Int, then
     * stores the status, passes the source to the helper and refreshes it.
     */
    override fun onAdLoadStatusChanged(adInfo: ATAdInfo?, loadStatus: AdLoadStatus) {
        val adSourceList = getPlcData()?.adSources
        val findAdSource = adSourceList?.firstOrNull() { it.adsourceId == adInfo?.adsourceId?.toInt() }
        findAdSource?.also {
            it.loadStatus = loadStatus
            adHelper.updateAdSource(it)
            adHelper.refresh()
        }

        // A null adInfo or format matches no branch, so only splash ads get the impression
        // handling below.
        when (adInfo?.format?.let { stringToAdFormat(it) }) {
            AdFormat.SPLASH -> {
                when (loadStatus) {
                    AdLoadStatus.LOAD_SUCCEED -> {
                        adInfo?.adsourceId?.let {
                            // When a splash ad has loaded, its impression later re-enters this
                            // method with the status from getLoadStatus.
                            adHelper.registerImpressCallback(it, object : AdInterface.IAdImpressCallback {

                                override fun onAdImpressed(innerAdInfo: ATAdInfo?) {
                                    updateStatus(AdLoadStatus.IMPRESSED, innerAdInfo)
                                    onAdLoadStatusChanged(innerAdInfo, getLoadStatus(innerAdInfo))
                                }
                            })
                        }
                    }

                    AdLoadStatus.IMPRESSED -> {
                        adInfo?.adsourceId?.let {
                            // If that status is IMPRESSED, the callback is removed.
                            adHelper.removeImpressCallback(it)
                        }
                    }

                    else -> {
                    }
                }
            }

            else -> {
            }
        }
    }

    /**
     * The keys t_g_id and seg_id carry the group and segment ids for loadPlcWithJson.
     */
    private fun buildRequestParams(tgId: Int, segId: Int): JSONObject {
        return JSONObject().apply {
            put("t_g_id", tgId)
            put("seg_id", segId)
        }
    }
}
