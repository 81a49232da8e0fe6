/*
 * Hosts a four-level drill-down of network integration pages in one container, numbered 1 to 4 so
 * that going back means showing type minus one. Each fragment is created on its first visit and
 * cached per type in fragmentMap. Pages are switched with show and hide, so cached fragments stay
 * alive. The FoldItem chosen on one page is handed to the shown fragment, and each switch also
 * sets the title and share-button state.
 */
package com.brilano.sdk.debug.activity

import android.app.Fragment
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.base.BaseCommonViewActivity
import com.brilano.sdk.debug.bean.AdOperateFactory
import com.brilano.sdk.debug.bean.DebuggerShareBean
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.MediatedInfo
import com.brilano.sdk.debug.fragment.NetworkDebuggerFragment
import com.brilano.sdk.debug.fragment.NetworkDebuggerInfoFragment
import com.brilano.sdk.debug.fragment.NetworkMainIntegrateStatusFragment
import com.brilano.sdk.debug.fragment.NetworkSourceTestFragment
import com.brilano.sdk.debug.fragment.base.BaseFragment
import com.brilano.sdk.debug.fragment.base.BaseIntegrateStatusFragment

class IntegrateStatusActivity : BaseCommonViewActivity() {
    private val fragmentMap by lazy { HashMap<Int, Fragment>() }

    /**
     * Level currently shown. It starts at the main page, which onInitView displays first.
     */
    private var currentType = TYPE_MAIN
    /**
     * Item passed with the last showPage call, reused when navigating back.
     */
    private var selectedItem: FoldItem? = null
    override fun getLayoutId(): Int = R.layout.brilano_debug_ac_basic
    override fun onInitView() {
        super.onInitView()
        showPage(currentType)

    }

    override fun getShareBean(): DebuggerShareBean? {
        // Only fragments extending BaseFragment supply a share bean; anything else yields null.
        return (fragmentMap[currentType] as? BaseFragment)?.shareBean()
    }

    override fun onBackPressed() {
        // On the main page, back disables share and leaves the activity.
        if (currentType == TYPE_MAIN) {
            setShareSupported(false)
            super.onBackPressed()
            return
        }
        val fragment = fragmentMap[currentType]
        /* 需要处理页面返回事件的情况 */
        if (fragment is BaseIntegrateStatusFragment) {
            // A fragment that reports the back press as consumed keeps the current page.
            if (fragment.consumeBackPress()) {
                return
            }
        }
        // Steps one level up, for example from 3 to 2, passing the stored item with updateData
        // false.
        showPage(currentType - 1, selectedItem, false)
    }

    override fun onDestroy() {
        // Runs on every destroy, including those caused by configuration changes.
        AdOperateFactory.release()
        super.onDestroy()
    }

    /**
     * currentType and selectedItem are stored first, so buildTitle and the fragment update below
     * use the new values. A null foldItem clears the stored item.
     */
    fun showPage(type: Int, foldItem: FoldItem? = null, updateData: Boolean = true) {
        currentType = type
        this.selectedItem = foldItem
        //根据类型设置标题
        this.setTitleBarTitle(
            buildTitle(
                type,
                foldItem?.networkStatus,
                foldItem?.debuggerInfo
        ))
        // Returns before any fragment change or share-button update when there is no fragment
        // manager.
        val transaction = fragmentManager?.beginTransaction() ?: return
        var fragment = fragmentMap[type]
        if (fragment == null) {
            // Any type other than 1 to 3 gets the source-test fragment.
            fragment = if (type == TYPE_MAIN) {
                NetworkMainIntegrateStatusFragment.newInstance()
            } else if (type == TYPE_NETWORK_DEBUGGER) {
                NetworkDebuggerFragment.newInstance()
            } else if (type == TYPE_DEBUGGER_INFO) {
                NetworkDebuggerInfoFragment.newInstance()
            } else {
                NetworkSourceTestFragment.newInstance()
            }
            // The fragment's simple class name is used as its tag.
            val tag = fragment.javaClass.simpleName
            transaction.add(R.id.brilano_debug_ac_content_container, fragment, tag)
            fragmentMap[type] = fragment
        }
        // Every cached fragment except the target is hidden in the same transaction, so only one
        // page is visible after commit.
        for (key in fragmentMap.keys) {
            if (type == key) {
                //显示即将显示的页面
                transaction.show(fragment)
                //刷新该页面从上一个页面接收到的数据
                if ((selectedItem != null) &&
                    (fragment is BaseIntegrateStatusFragment)) {
                    // Only fragments extending BaseIntegrateStatusFragment receive the item, and
                    // only when it is not null.
                    fragment.updateFoldItem(
                        selectedItem!!, updateData)
                }
            } else {
                transaction.hide(fragmentMap[key])
            }
        }
        transaction.commitAllowingStateLoss()

        //动态设置share按钮
        if ((type == TYPE_MAIN) || (type == TYPE_DEBUGGER_INFO)) {
            setShareSupported(false)
        } else if ((type == TYPE_NETWORK_DEBUGGER) || (type == TYPE_SOURCE_TEST)) {
            setShareSupported(true)
        }
    }

    private fun buildTitle(
        type: Int,
        networkStatus: MediatedInfo.NetworkStatus?,
        debuggerInfo: MediatedInfo.NetworkDebuggerInfo?
    ): String {
        // The debugger and debugger-info titles format the network name into the string, using an
        // empty name when it is null.
        return if (type == TYPE_MAIN) {
            getString(R.string.brilano_debug_network_integrate_check)
        } else if (type == TYPE_NETWORK_DEBUGGER) {
            getString(R.string.brilano_debug_network_debugger, networkStatus?.name.orEmpty())
        } else if (type == TYPE_DEBUGGER_INFO) {
            getString(R.string.brilano_debug_network_debugger_info, networkStatus?.name.orEmpty())
        } else {
            // Returning from inside let exits buildTitle with the alias, so the fixed mode string
            // is used only when no alias is known.
            debuggerInfo?.adFormatNameAlias?.let {
                return it
            }
            getString(R.string.brilano_debug_network_debugger_mode)
        }
    }

    companion object {
        const val TYPE_MAIN = 1
        const val TYPE_NETWORK_DEBUGGER = 2
        const val TYPE_DEBUGGER_INFO = 3
        const val TYPE_SOURCE_TEST = 4
    }

}
