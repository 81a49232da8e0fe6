/*
 * Fetches the online-placement pages from OnlinePlacementService and turns the JSON replies into
 * fold lists. Every request carries the debug key from DebugSdkBridge. loadPlcList builds the
 * placement list. loadPlc builds one placement's traffic-group page. loadPlcWithJson fetches the
 * ad sources for a chosen waterfall and stores them on the PlcData it was given. A shared adapter
 * routes failures to errorCall and passes successes to the parsing code.
 */
package com.brilano.sdk.debug.contract.onlineplc

import android.content.Context
import com.brilano.sdk.core.debugger.api.OnlinePlacementService
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.AdBidType
import com.brilano.sdk.debug.bean.DebuggerError
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldItemType
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.OnlinePlcInfo
import com.brilano.sdk.debug.bean.adFormatToLabel
import com.brilano.sdk.debug.bean.indexToAdFormat
import com.brilano.sdk.debug.manager.DebugSdkBridge
import com.brilano.sdk.debug.util.getString
import org.json.JSONArray
import org.json.JSONObject

/**
 * The online placements come from the SDK's debugger service, which needs the app's debug key.
 * Results and errors are handed back on the service's thread.
 */
class OnlineAdPlcModel : OnlineAdPlcContract.Model {

    /**
     * Adapts the service callback: onFail text becomes a DebuggerError.Error for errorCall, and
     * the onSuccess JSON goes to onResult.
     */
    private fun callback(errorCall: (DebuggerError.Error) -> Unit, onResult: (JSONObject) -> Unit) =
        object : OnlinePlacementService.Callback {
            override fun onSuccess(result: JSONObject) = onResult(result)
            override fun onFail(msg: String) = errorCall(DebuggerError.Error(msg))
        }

    /**
     * Maps a JSONArray by index from 0 until length; every element must be an object, or
     * getJSONObject throws JSONException.
     */
    private fun <T> JSONArray.map(transform: (JSONObject) -> T) = (0 until length()).map { transform(getJSONObject(it)) }

    /** One fold per ad format; each row opens its placement. */
    override fun loadPlcList(context: Context, call: (List<FoldListData>) -> Unit, errorCall: (DebuggerError.Error) -> Unit) {
        val params = mapOf("debug_key" to DebugSdkBridge.getDebugKey())
        OnlinePlacementService.requestPlacementList(context, params, callback(errorCall) { result ->
            val plcList = result.getJSONArray("placements").map {
                // format arrives as an index, which indexToAdFormat turns into an AdFormat.
                OnlinePlcInfo.PlcData(it.getString("id"), it.getString("name"), indexToAdFormat(it.getInt("format")))
            }
            // An empty list is reported as an error instead of being shown as an empty page.
            if (plcList.isEmpty()) {
                errorCall(DebuggerError.Error(getString(R.string.brilano_debug_ol_place_info_empty)))
                // return@callback leaves only the lambda passed to callback, so call is skipped.
                return@callback
            }
            // groupBy keeps first-seen order. Example: placements A (native), B (banner) and C
            // (native) give a native fold holding A and C, then a banner fold holding B.
            call(plcList.groupBy { it.adFormat }.map { (format, formatList) ->
                FoldListData(adFormatToLabel(format), formatList.map {
                    // Each row's view data holds the placement both as plcData and as a
                    // one-element plcDataList.
                    FoldItem(it.name, it.placementId, plcInfo = OnlinePlcInfo.PlcViewData(it, listOf(it)))
                })
            })
        })
    }

    /** The placement's traffic-group row, and a segment row when its groups are segmented. */
    override fun loadPlc(context: Context, plcData: OnlinePlcInfo.PlcData, call: (FoldListData) -> Unit, errorCall: (DebuggerError.Error) -> Unit) {
        OnlinePlacementService.requestPlacement(context, buildParams(plcData), callback(errorCall) { result ->
            val groups = result.getJSONArray("groups").map { group ->
                OnlinePlcInfo.GroupData(group.getInt("id"), group.getString("name"), segments = group.getJSONArray("segments").map {
                    OnlinePlcInfo.SegmentData(it.getInt("id"), it.getString("name"))
                })
            }
            // The traffic-group row (false) always comes first. The segment row (true) is added
            // only when some group has segments.
            val items = listOf(false, true).filter { !it || groups.any { group -> !group.segments.isNullOrEmpty() } }.map {
                val title = getString(if (it) R.string.brilano_debug_ol_segment else R.string.brilano_debug_ol_traffic_group)
                // Both rows share one groups list, so a selection made through either row is seen
                // by the other.
                FoldItem(title, type = FoldItemType.PLACE_GROUP, plcInfo = OnlinePlcInfo.PlcViewData(plcData, groups = groups, multiSegment = it))
            }
            call(FoldListData(plcData.name, items, false))
        })
    }

    /**
     * The segment's ad sources become the placement's; besides their rows, a list offers each
     * source for a test load on its own.
     */
    override fun loadPlcWithJson(
        context: Context, plcData: OnlinePlcInfo.PlcData, wfJsonObj: JSONObject,
        call: (List<FoldListData>) -> Unit, errorCall: (DebuggerError.Error) -> Unit
    ) {
        // wfJsonObj is sent along with the placement's params.
        OnlinePlacementService.requestWaterfall(context, buildParams(plcData), wfJsonObj, callback(errorCall) { result ->
            plcData.adSources = result.getJSONArray("ad_sources").map {
                OnlinePlcInfo.AdSourceData(
                    it.getString("id").toInt(), it.getString("network_name"),
                    it.getJSONObject("server_extra").optString("unit_id"), it.getString("price"),
                    AdBidType.valueOf(it.getString("bid_type"))
                )
            }
            val sourceItems = plcData.adSources.map {
                FoldItem(it.networkName, type = FoldItemType.AD_SOURCE_INFO, plcInfo = OnlinePlcInfo.PlcViewData(plcData), adSourceInfo = it)
            }
            // Each test entry is a copy of the placement, renamed after the network and narrowed
            // to one source, so buildParams for it carries that source's id.
            val testList = plcData.adSources.map { plcData.copy(name = it.networkName, adSources = listOf(it)) }
            // The title is formatted with the number of entries.
            val testItem = FoldItem(getString(R.string.brilano_debug_ol_ad_source_list, testList.size), type = FoldItemType.PLACE_LIST,
                plcInfo = OnlinePlcInfo.PlcViewData(plcDataList = testList))
            call(listOf(
                FoldListData(getString(R.string.brilano_debug_ol_ad_source_list, sourceItems.size), sourceItems, false),
                FoldListData(getString(R.string.brilano_debug_ol_ad_source_test), listOf(testItem), false)
            ))
        })
    }

    /** A placement narrowed to one ad source loads from that source only. */
    override fun buildParams(plcData: OnlinePlcInfo.PlcData): Map<String, Any?> = mapOf(
        "placement_id" to plcData.placementId,
        "debug_key" to DebugSdkBridge.getDebugKey(),
        "adsource_id" to plcData.adSources.singleOrNull()?.adsourceId?.toString()
    )
}
