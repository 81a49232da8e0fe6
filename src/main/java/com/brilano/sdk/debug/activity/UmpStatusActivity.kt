/*
 * Shows UMP consent status in three fragment pages (main, TCF details and CMP networks) inside one
 * container, switched by show and hide. showPage stores the current type and item, sets the title
 * from the item, and allows sharing only on the TCF details page. On that page, getShareBean asks
 * the visible fragment for its data.
 */
package com.brilano.sdk.debug.activity

import android.app.Fragment
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.base.BaseCommonViewActivity
import com.brilano.sdk.debug.bean.DebuggerShareBean
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.fragment.base.BaseFragment
import com.brilano.sdk.debug.fragment.ump.BaseUmpFragment
import com.brilano.sdk.debug.fragment.ump.UmpCmpNetworksFragment
import com.brilano.sdk.debug.fragment.ump.UmpMainFragment
import com.brilano.sdk.debug.fragment.ump.UmpTcfDetailsFragment
import com.brilano.sdk.debug.util.getString as getDebugString

class UmpStatusActivity : BaseCommonViewActivity() {
    private val fragmentMap by lazy {
        hashMapOf<Int, Fragment>()
    }
    private var currentType = TYPE_MAIN
    private var selectedItem: FoldItem? = null


    override fun getLayoutId(): Int = R.layout.brilano_debug_ac_ump_status

    fun showPage(targetType: Int, fold: FoldItem? = null) {
        currentType = targetType
        selectedItem = fold
        // Non-main pages take their title from the item's titleText, or get an empty title when no
        // item is given.
        setTitleBarTitle(getTitleForType(targetType, fold))
        fragmentManager?.beginTransaction()?.also { transaction ->
            val targetFragment = fragmentMap[targetType]
                ?: when (targetType) {
                    TYPE_TCF_DETAILS -> UmpTcfDetailsFragment.newInstance()
                    TYPE_CMP_NETWORKS -> UmpCmpNetworksFragment.newInstance()
                    else -> UmpMainFragment.newInstance()
                }.also {
                    val tag = it.javaClass.simpleName
                    transaction.add(R.id.brilano_debug_fl_container, it, tag)
                    fragmentMap[targetType] = it
                }

            fragmentMap.forEach {
                val shouldShow = targetType == it.key
                if (shouldShow) {
                    transaction.show(targetFragment)
                    selectedItem?.let { foldItem ->
                        (targetFragment as? BaseUmpFragment)?.showFoldItem(
                            foldItem,
                        )
                    }
                } else {
                    transaction.hide(it.value)
                }
            }
            transaction.commitAllowingStateLoss()
            // Sharing is on only for TCF details and off for every other page. It is left
            // unchanged when there is no fragment manager.
            setShareSupported(targetType == TYPE_TCF_DETAILS)
        } ?: return
    }

    override fun onInitView() {
        super.onInitView()
        showPage(currentType)
    }

    override fun getShareBean(): DebuggerShareBean? {
        // Returns null when the current fragment is absent or is not a BaseFragment.
        return (fragmentMap[currentType] as? BaseFragment)?.buildShareBean()
    }

    override fun onBackPressed() {
        if (currentType == TYPE_MAIN) {
            // Sharing is switched off before leaving from the main page.
            setShareSupported(false)
            super.onBackPressed()
            return
        } else {
            (fragmentMap[currentType] as? BaseUmpFragment)?.let { currentFragment ->
                val eventHandled = currentFragment.handleBackPressed()
                if (eventHandled) {
                    return
                }
            }
            // Every sub-page returns straight to main, so CMP networks (3) goes to 1, not to 2.
            // The item is passed along, so the main fragment is given it again.
            showPage(TYPE_MAIN, selectedItem)
        }
    }

    private fun getTitleForType(targetType: Int, fold: FoldItem?): String {
        return if (targetType == TYPE_MAIN) {
            getDebugString(R.string.brilano_debug_ump_activity_title)
        } else {
            fold?.titleText ?: ""
        }
    }

    companion object {
        const val TYPE_MAIN = 1
        const val TYPE_TCF_DETAILS = 2
        const val TYPE_CMP_NETWORKS = 3
    }
}
