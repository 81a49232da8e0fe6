/*
 * Loads the debugger entries for one ad network from a JSON file, picked by device language and
 * SDK region, and turns them into fold sections grouped by ad format. fetchDebuggerInfo stores the
 * network status in a field, reads and parses on a worker thread, and posts the finished list to
 * the main thread. loadFirmIdObject and parseFoldItems both read that field, so it must be set
 * before the worker task runs.
 */
package com.brilano.sdk.debug.contract.debuggerinfo

import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldItemType
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.MediatedInfo
import com.brilano.sdk.debug.manager.DebugTaskManager
import com.brilano.sdk.debug.util.DebugDeviceUtils
import com.brilano.sdk.debug.util.DebugFileUtil
import com.brilano.sdk.debug.util.DebugLog
import com.brilano.sdk.debug.util.isCnSdk
import org.json.JSONObject

/**
 * Handles loading and parsing network debugger info from JSON files.
 */
class DebuggerInfoModel : DebuggerInfoContract.Model {

    companion object {
        private const val TAG = "DebuggerInfoModel"
        private const val NETWORK_DEBUG_DATA_FILE = "network_debug_data.json"
        private const val NETWORK_DEBUG_DATA_EN_FILE = "network_debug_data_en.json"
        private const val CHINA_FIRMID_KEY = "china_firmid_data"
        private const val NONCHINA_FIRMID_KEY = "nonchina_firmid_data"
    }

    /**
     * Set by fetchDebuggerInfo on the calling thread and read on the worker thread. A null value
     * makes loadFirmIdObject return null, so an empty list is delivered.
     */
    private var networkStatus: MediatedInfo.NetworkStatus? = null

    /**
     * Parses the info JSON object into a list of [FoldItem]s.
     */
    private fun parseFoldItems(adFormatName: String, valueJsonObj: JSONObject): ArrayList<FoldItem> {
        val foldItemList = ArrayList<FoldItem>()
        val keys = valueJsonObj.keys()

        // Builds one FoldItem per key, in the JSONObject's key order. Every value must be an int,
        // because getInt throws JSONException otherwise and that aborts the whole fetch. Example:
        // {"a":1,"b":2} under format "banner" gives the items ("banner","a",1) and
        // ("banner","b",2).
        while (keys.hasNext()) {
            val key = keys.next()
            foldItemList.add(
                FoldItem(
                    type = FoldItemType.DEBUGGER_INFO,
                    networkStatus = networkStatus,
                    debuggerInfo = MediatedInfo.NetworkDebuggerInfo(adFormatName, key, valueJsonObj.getInt(key))
                )
            )
        }

        return foldItemList
    }

    override fun fetchDebuggerInfo(networkStatus: MediatedInfo.NetworkStatus?, callback: (List<FoldListData>) -> Unit) {
        // Stored before the worker task is posted so that the worker sees this call's status.
        this.networkStatus = networkStatus

        DebugTaskManager.runOnWorkerThread(Runnable {
            val foldListDataList = ArrayList<FoldListData>()

            try {
                val debugDataFilePath = if (DebugDeviceUtils.isChineseLanguage()) {
                    NETWORK_DEBUG_DATA_FILE
                } else {
                    NETWORK_DEBUG_DATA_EN_FILE
                }

                val firmIdObject = loadFirmIdObject(debugDataFilePath)

                // Each key left in the network's entry becomes one ad format section. A null entry
                // leaves the list empty, and that empty list is still delivered. getJSONObject
                // throws if a value is not an object.
                firmIdObject?.keys()?.forEach { key ->
                    val valueJsonObject = firmIdObject.getJSONObject(key)
                    foldListDataList.add(createFoldListData(key, valueJsonObject))
                }

                // Delivered only on success, and on the main thread, so the callback may touch
                // views. On any exception nothing is delivered and the error is only logged.
                DebugTaskManager.runOnMainThread(Runnable { callback(foldListDataList) })
            } catch (e: Exception) {
                DebugLog.printErrStackTrace(TAG, e)
            }
        })
    }

    /**
     * Reads the debug data file and returns the current network's entry within the current
     * region's data, with the "name" key removed. Returns null if the file or network is missing.
     */
    private fun loadFirmIdObject(debugDataFilePath: String): JSONObject? {
        val debugDataObject = DebugFileUtil.readJsonAsset(debugDataFilePath) ?: return null

        val regionKey = if (isCnSdk()) CHINA_FIRMID_KEY else NONCHINA_FIRMID_KEY
        // getJSONObject throws JSONException when the region key is absent, and that reaches the
        // catch in fetchDebuggerInfo.
        val regionObject = debugDataObject.getJSONObject(regionKey)

        val status = networkStatus ?: return null
        // Networks are keyed by the string form of firmIdAlias, so alias 8 looks up "8". A missing
        // key throws, as above.
        val firmIdObject = regionObject.getJSONObject(status.firmIdAlias.toString())
        // Removed so that the network's display name is not turned into an ad format section by
        // the key loop in fetchDebuggerInfo. This changes the parsed object in place.
        firmIdObject.remove("name")

        return firmIdObject
    }

    /**
     * Builds a [FoldListData] for a single ad format section from its key and value JSON object.
     */
    private fun createFoldListData(adFormatName: String, valueJsonObj: JSONObject): FoldListData {
        return FoldListData(adFormatName, parseFoldItems(adFormatName, valueJsonObj))
    }

}
