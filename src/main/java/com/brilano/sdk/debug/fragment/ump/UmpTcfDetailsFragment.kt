/*
 * Loads by passing the opening item to the presenter's onItemClick, and the inherited list view
 * shows the result.
 */
package com.brilano.sdk.debug.fragment.ump

import com.brilano.sdk.debug.fragment.base.BaseFragment

/** The TCF details of the item that opened it. */
class UmpTcfDetailsFragment : UmpListFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): BaseFragment = UmpTcfDetailsFragment()
    }

    override fun loadData() {
        // With a null foldItem, the null is still passed on.
        presenter.onItemClick(foldItem)
    }
}
