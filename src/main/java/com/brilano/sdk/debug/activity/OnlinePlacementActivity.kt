/*
 * Hosts three pages of online placement debugging (config, debug and source debug) as fragments in
 * one container, switched by show and hide. The static start entry either opens the screen
 * directly or first shows a dialog, depending on debug mode, the debug key and the SDK version.
 * showFragment sets currentType and selectedItem, which onBackPressed reads to step back one page.
 * onDestroy releases AdOperateFactory.
 */
package com.brilano.sdk.debug.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.Intent
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.base.BaseCommonViewActivity
import com.brilano.sdk.debug.bean.AdOperateFactory
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.fragment.base.BaseOnlinePlcFragment
import com.brilano.sdk.debug.fragment.onlineplc.OnlinePlcCfgFragment
import com.brilano.sdk.debug.fragment.onlineplc.OnlinePlcDebugFragment
import com.brilano.sdk.debug.fragment.onlineplc.OnlinePlcSourceDebugFragment
import com.brilano.sdk.debug.manager.DebugModeManager
import com.brilano.sdk.debug.manager.DebugSdkBridge
import com.brilano.sdk.debug.util.compareVersions
import com.brilano.sdk.debug.util.getString as getDebugString
import com.brilano.sdk.debug.util.removeUaPrefix

/**
 * 在线元素
 */
class OnlinePlacementActivity : BaseCommonViewActivity() {
    /**
     * Caches each page's fragment by type, so it is created and added once and afterwards only
     * shown or hidden.
     */
    private val fragmentMap by lazy {
        hashMapOf<Int, Fragment>()
    }
    private var currentType = TYPE_CONFIG
    /**
     * The item last passed to showFragment; going back hands it to the previous page again.
     */
    private var selectedItem: FoldItem? = null


    override fun getLayoutId(): Int = R.layout.brilano_debug_ac_basic

    override fun onInitView() {
        super.onInitView()
        showFragment(currentType)
    }

    override fun onBackPressed() {
        // Only the config page finishes the activity on back; deeper pages first let their
        // fragment consume the event.
        if (currentType == TYPE_CONFIG) {
            super.onBackPressed()
        } else {
            (fragmentMap[currentType] as? BaseOnlinePlcFragment)?.let { currentFragment ->
                val eventHandled = currentFragment.handleBackPressed()
                if (eventHandled) {
                    return
                }
            }
            // Steps back one type: source debug (3) goes to debug (2), and debug (2) goes to
            // config (1). Passing false for loadData rebinds the item without asking the fragment
            // to load again.
            showFragment(currentType - 1, selectedItem, false)
        }
    }

    companion object {
        const val TYPE_CONFIG = 1
        const val TYPE_DEBUG = 2
        const val TYPE_SOURCE_DEBUG = 3
        private const val MIN_DEBUG_VERSION = "6.3.67"

        /**
         * 入口
         */
        fun start(context: Context) {
            val isDebugMode = DebugModeManager.isDebugModeOpen()
            val debugKey = DebugSdkBridge.getDebugKey()
            val sdkVersionRawName = ATSDK.getSDKVersionName()
            // A null version name becomes an empty string before comparison.
            val sdkVersionName = sdkVersionRawName?.let { it.removeUaPrefix() } ?: ""
            val versionCompareResult = compareVersions(sdkVersionName, MIN_DEBUG_VERSION)
            // The checks run in order, so debug mode wins over a missing key, and a missing key
            // wins over a negative version comparison. Only when none applies is the message
            // empty.
            val extraStr = if (isDebugMode) {
                //debugMode开启
                getDebugString(R.string.brilano_debug_ol_enter_tip_for_debug_mode)

            } else if (debugKey.isNullOrEmpty()) {
                //debugKey未设置
                getDebugString(R.string.brilano_debug_ol_enter_tip_for_debug_key)

            } else if (versionCompareResult < 0) {
                //sdk版本不对
                getDebugString(R.string.brilano_debug_ol_enter_tip_for_debug_version, sdkVersionName)

            } else {
                ""
            }
            // A non-empty message means a dialog is shown instead of opening the page straight
            // away.
            if (extraStr.isNotEmpty()) {
                val builder = AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.brilano_debug_debug_mode_tip_title))
                    .setMessage(extraStr)
                    .setPositiveButton(
                        context.getString(R.string.brilano_debug_debug_mode_tip_confirm)
                    ) { dialog, _ ->
                        dialog.dismiss()
                        //debugMode开启时确认后进入
                        if (isDebugMode) {
                            val intent = Intent(context, OnlinePlacementActivity::class.java)
                            if (context !is Activity) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            context.startActivity(intent)
                        }
                    }
                // The cancel button is added only for the debug-mode tip, which is recognised by
                // comparing the message with that string.
                if (extraStr == getDebugString(R.string.brilano_debug_ol_enter_tip_for_debug_mode)) {
                    builder.setNegativeButton(
                        context.getString(R.string.brilano_debug_debug_mode_tip_cancel)
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                }
                builder.create().show()
            } else {
                val intent = Intent(context, OnlinePlacementActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }


    override fun onDestroy() {
        AdOperateFactory.release()
        super.onDestroy()
    }

    fun showFragment(targetType: Int, fold: FoldItem? = null, loadData: Boolean = true) {
        // State and title are updated first, so they change even when there is no fragment manager
        // and nothing is committed.
        currentType = targetType
        selectedItem = fold
        setTitleBarTitle(getTitleForType(targetType))
        fragmentManager?.beginTransaction()?.also { transaction ->
            val targetFragment = fragmentMap[targetType]
                ?: when (targetType) {
                    TYPE_CONFIG -> {
                        OnlinePlcCfgFragment.newInstance()
                    }

                    TYPE_DEBUG -> {
                        OnlinePlcDebugFragment.newInstance()
                    }

                    else -> {
                        OnlinePlcSourceDebugFragment.newInstance()
                    }
                }.also {
                    val tag = it.javaClass.simpleName
                    transaction.add(R.id.brilano_debug_ac_content_container, it, tag)
                    fragmentMap[targetType] = it
                }

            // Shows only the target and hides every other cached page; the item is bound only when
            // selectedItem is non-null.
            fragmentMap.forEach {
                val shouldShow = targetType == it.key
                if (shouldShow) {
                    transaction.show(targetFragment)
                    selectedItem?.let { foldItem ->
                        (targetFragment as? BaseOnlinePlcFragment)?.bindFoldItem(
                            foldItem, loadData
                        )
                    }
                } else {
                    transaction.hide(it.value)
                }
            }
            // Commits even if the activity state was already saved, at the cost of possibly losing
            // this change.
            transaction.commitAllowingStateLoss()
        } ?: return
    }


    private fun getTitleForType(targetType: Int): String {
        return when (targetType) {
            TYPE_CONFIG -> getString(R.string.brilano_debug_ol_plc_cfg_title)
            TYPE_DEBUG -> getString(R.string.brilano_debug_ol_plc_debug_title)
            else -> getString(R.string.brilano_debug_ol_plc_source_debug_title)
        }
    }
}
