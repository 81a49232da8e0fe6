/*
 * Loads by passing the opening item to the presenter's onItemClick, and the inherited list view
 * shows the result.
 */
package com.brilano.sdk.debug.fragment.ump

import com.brilano.sdk.debug.fragment.base.BaseFragment

/** The CMP networks of the item that opened it. */
class UmpCmpNetworksFragment : UmpListFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): BaseFragment = UmpCmpNetworksFragment()
    }

    override fun loadData() {
        // With a null foldItem, the null is still passed on.
        presenter.onItemClick(foldItem)
    }
}
