/*
 * Lets IntegrateStatusActivity pass items into its pages and lets a page open another page through
 * its host. The host's calls to updateFoldItem are the only way this state changes. A reload
 * happens only when the caller asks for one and the view exists.
 */
package com.brilano.sdk.debug.fragment.base

import com.brilano.sdk.debug.activity.IntegrateStatusActivity
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.MediatedInfo

/**
 * A page of IntegrateStatusActivity. The host hands each page the item that opened it; an item
 * without a network keeps the network the page already had.
 */
abstract class BaseIntegrateStatusFragment : BaseFragment() {

    /**
     * Persists across items until an item carries its own status.
     */
    var networkStatus: MediatedInfo.NetworkStatus? = null

    var debugInfoItem: FoldItem? = null

    /**
     * With updateData false, the item is only stored for the next load.
     */
    open fun updateFoldItem(foldItem: FoldItem, updateData: Boolean) {
        foldItem.networkStatus?.let { networkStatus = it }
        debugInfoItem = foldItem
        // Before the view exists, onViewCreated loads the data.
        if (updateData && view != null) {
            // Runs the subclass's load with the fields just updated.
            loadData()
        }
    }

    /** Opens the host's page of [type] for [item]. */
    fun dispatchItemClick(type: Int, item: FoldItem?) {
        (activity as? IntegrateStatusActivity)?.showPage(type, item)
    }

    /** True when the page handled the back press itself. */
    open fun consumeBackPress(): Boolean = false
}
