/*
 * Builds the integration-check list on a worker thread and hands it back on the main thread. The
 * helper supplies each network's status; the statuses are sorted by name and split into failed,
 * succeeded and unmediated groups. Each group becomes one FoldListData titled with its count. If
 * the helper returns null, the callback still runs, with an empty list.
 */
package com.brilano.sdk.debug.contract.integratecheck

import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldItemType
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.MediatedInfo
import com.brilano.sdk.debug.manager.DebugTaskManager
import com.brilano.sdk.debug.util.getString

internal class IntegrateCheckModel : IntegrateCheckContract.Model {
    /**
     * Created on first fetch, so the helper is first built inside the worker thread.
     */
    private val helper by lazy {
        IntegrateCheckHelper()
    }

    override fun fetchFoldListData(callback: (List<FoldListData>) -> Unit) {
        DebugTaskManager.runOnWorkThread(Runnable {
            val foldListDataList = mutableListOf<FoldListData>()
            val networkStatusList = helper.checkNetworkIntegration()
            if (networkStatusList != null) {
                // Sorting before filtering keeps every group in name order, because filter
                // preserves order.
                val nameAscNetWorkStatusList = networkStatusList.sortedBy { it.nameAlias }
                val unIntegratedList = nameAscNetWorkStatusList.filterFoldItems(MediatedInfo.MediatedStatus.UNMEDIATED)
                val succeededList = nameAscNetWorkStatusList.filterFoldItems(MediatedInfo.MediatedStatus.SUCCEED)
                val failedList = nameAscNetWorkStatusList.filterFoldItems(MediatedInfo.MediatedStatus.FAILED)

                // Groups are added as failed, then succeeded, then unmediated, and each is added
                // even when empty, so its title shows a count of 0.
                FoldListData(
                    getString(R.string.brilano_debug_integrate_failed_networks, failedList.size.toString()),
                    failedList
                ).also {
                    foldListDataList.add(it)
                }
                FoldListData(
                    getString(R.string.brilano_debug_integrate_succeed_networks, succeededList.size.toString()),
                    succeededList
                ).also {
                    foldListDataList.add(it)
                }
                FoldListData(
                    getString(R.string.brilano_debug_un_integrate_networks, unIntegratedList.size.toString()),
                    unIntegratedList
                ).also {
                    foldListDataList.add(it)
                }
            }

            // The callback always runs on the main thread, including when nothing was found.
            DebugTaskManager.runOnMainThread(Runnable {
                callback(foldListDataList)
            })
        })
    }


    /**
     * Wraps each status equal to the given one as an INTEGRATE_STATUS item. A status outside the
     * three requested values appears in no group.
     */
    private fun List<MediatedInfo.NetworkStatus>.filterFoldItems(status: MediatedInfo.MediatedStatus): List<FoldItem> {
        val foldItemList = mutableListOf<FoldItem>()
        val filterList = filter { it.statusAlias == status }
        filterList.forEach { networkStatus ->
            foldItemList.add(FoldItem(type = FoldItemType.INTEGRATE_STATUS, networkStatus = networkStatus))
        }
        return foldItemList
    }
}
