/*
 * Stores the item its host hands over, reloading only on request and only once a view exists.
 * Navigation goes back through OnlinePlacementActivity.
 */
package com.brilano.sdk.debug.fragment.base

import com.brilano.sdk.debug.activity.OnlinePlacementActivity
import com.brilano.sdk.debug.bean.FoldItem

/** A page of OnlinePlacementActivity; it is handed the item that opened it. */
abstract class BaseOnlinePlcFragment : BaseFragment() {

    var foldItem: FoldItem? = null

    open fun bindFoldItem(foldItem: FoldItem, loadData: Boolean) {
        // Stored before any reload, so loadData sees the new item.
        this.foldItem = foldItem
        if (loadData && view != null) {
            loadData()
        }
    }

    /** Opens the host's page of [type] for [item]. */
    fun showFragment(type: Int, item: FoldItem?) {
        (activity as? OnlinePlacementActivity)?.showFragment(type, item)
    }

    /** True when the page handled the back press itself. */
    open fun handleBackPressed(): Boolean = false
}
