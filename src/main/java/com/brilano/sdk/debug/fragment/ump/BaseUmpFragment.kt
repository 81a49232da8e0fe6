/*
 * Stores the item from UmpStatusActivity and reloads as soon as a view exists. There is no flag to
 * skip the reload. Navigation goes back through the host activity.
 */
package com.brilano.sdk.debug.fragment.ump

import com.brilano.sdk.debug.activity.UmpStatusActivity
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.fragment.base.BaseFragment

/** A page of UmpStatusActivity; it is handed the item that opened it. */
abstract class BaseUmpFragment : BaseFragment() {

    var foldItem: FoldItem? = null

    open fun showFoldItem(foldItem: FoldItem) {
        this.foldItem = foldItem
        // Before the view exists, onViewCreated does the load and reads the stored item.
        if (view != null) {
            loadData()
        }
    }

    /** Opens the host's page of [type] for [item]. */
    fun showPage(type: Int, item: FoldItem?) {
        (activity as? UmpStatusActivity)?.showPage(type, item)
    }

    /** True when the page handled the back press itself. */
    open fun handleBackPressed(): Boolean = false
}
