package com.brilano.sdk.debug.contract.onlineplc

import android.content.Context
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.DebuggerError
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.OnlinePlcInfo
import com.brilano.sdk.debug.manager.DebugSdkBridge
import com.brilano.sdk.debug.manager.DebugTaskManager
import com.brilano.sdk.debug.util.getString
import org.json.JSONObject
import share.talrirel.cache.u62bud1b

/**
 * The online placements come from the SDK's debugger service, which needs the app's debug key.
 * This build's SDK has no such service, so every request reports that no placement info is there.
 */
class OnlineAdPlcModel : OnlineAdPlcContract.Model {

    private fun reportEmpty(errorCall: u62bud1b<DebuggerError.Error>) {
        DebugTaskManager.runInBackground {
            errorCall(DebuggerError.Error(getString(R.string.brilano_debug_ol_place_info_empty)))
        }
    }

    override fun loadPlcList(context: Context, call: u62bud1b<List<FoldListData>>, errorCall: u62bud1b<DebuggerError.Error>) =
        reportEmpty(errorCall)

    override fun loadPlc(context: Context, plcData: OnlinePlcInfo.PlcData, call: u62bud1b<FoldListData>, errorCall: u62bud1b<DebuggerError.Error>) =
        reportEmpty(errorCall)

    override fun loadPlcWithJson(
        context: Context, plcData: OnlinePlcInfo.PlcData, wfJsonObj: JSONObject,
        call: u62bud1b<List<FoldListData>>, errorCall: u62bud1b<DebuggerError.Error>
    ) = reportEmpty(errorCall)

    override fun buildParams(plcData: OnlinePlcInfo.PlcData): Map<String, Any?> =
        mapOf("placement_id" to plcData.placementId, "debug_key" to DebugSdkBridge.getDebugKey())
}
