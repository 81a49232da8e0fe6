/*
 * Drives the integration-check screen. checkIntegration passes the model's grouped list straight
 * to the view, while toggleDebuggerMode and checkFoldItem share one gate for turning debugger mode
 * on. That gate fetches SDK info from DebugModeManager and runs checkDeniedAndInvoke. If the SDK
 * has already pre-initialised networks or loaded ads, the view is asked to handle debugger mode.
 * Otherwise debug config is applied directly through setSdkDebugConfig, which switches the manager
 * into debugger mode before passing it a default ATDebuggerConfig.
 */
package com.brilano.sdk.debug.contract.integratecheck

import com.brilano.sdk.core.api.ATDebuggerConfig
import com.brilano.sdk.core.debugger.api.DebuggerSdkInfo
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.manager.DebugModeManager
import com.brilano.sdk.debug.util.getAppContext
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.debug.util.isCnSdk

internal class IntegrateCheckPresenter(private val view: IntegrateCheckContract.View, private val model: IntegrateCheckContract.Model) : IntegrateCheckContract.Presenter {
    private val debugModeManager by lazy {
        DebugModeManager
    }

    /**
     * Turning the mode off only updates the view; no manager state is changed here.
     */
    override fun toggleDebuggerMode(debuggerMode: Boolean) {
        if (!debuggerMode) {
            view.setDebuggerMode(false)
            return
        }
        debugModeManager.getDebuggerSdkInfo {
            checkDeniedAndInvoke(it) {
                // Here it is the outer DebuggerSdkInfo. A null info skips this branch, so config
                // is applied directly.
                if (it != null && it.isHavePreInitNetwork() || it != null && it.isHaveLoadAd()) {
                    view.setDebuggerMode(true)
                    return@checkDeniedAndInvoke
                }
                // The switch is checked and config applied only when no network was
                // pre-initialised and no ad was loaded.
                view.setCheckedState(true)
                setSdkDebugConfig(true)
            }
        }
    }

    override fun refresh() {
        debugModeManager.refresh()
    }

    override fun isDebuggerMode(): Boolean {
        return debugModeManager.isDebuggerMode()
    }

    override fun checkIntegration() {
        model.fetchFoldListData {
            view.showFoldListData(it)
        }
    }

    override fun checkFoldItem(foldItem: FoldItem?, curDebuggerMode: Boolean) {
        // Only an explicit false blocks the item; a null item or a null flag passes on. The tip
        // uses an empty name if nameAlias is null.
        if (foldItem?.networkStatus?.supportDebugModeAlias == false) {
            view.showTip(getString(R.string.brilano_debug_ad_not_support_debug_mode, foldItem.networkStatus?.nameAlias ?: ""))
            return
        }

        // With debugger mode off, the item is shown only after the same gate and
        // pre-init/loaded-ad check as toggleDebuggerMode.
        if (!curDebuggerMode) {
            debugModeManager.getDebuggerSdkInfo {
                checkDeniedAndInvoke(it) {
                    if (it != null && it.isHavePreInitNetwork() || it != null && it.isHaveLoadAd()) {
                        view.setDebuggerMode(true)
                        return@checkDeniedAndInvoke
                    }
                    view.showFoldItem(foldItem)
                    setSdkDebugConfig(true)
                }
            }
            return
        }

        view.showFoldItem(foldItem)
    }

    override fun setSdkDebugConfig(isSetSdkDebugConfig: Boolean) {
        if (!isSetSdkDebugConfig) {
            return
        }
        debugModeManager.setDebuggerMode(true)
        debugModeManager.setDebuggerConfig(getAppContext(), ATDebuggerConfig())
    }


    // Invokes the callback only if the device id may be uploaded and is available.
    private fun checkDeniedAndInvoke(debuggerSdkInfo: DebuggerSdkInfo?, callback: () -> Unit) {
        // A null info or an empty list means nothing is denied; that path then only requires a
        // non-empty device id.
        val deniedUploadDeviceInfo = debuggerSdkInfo?.getDeniedUploadDeviceInfo()
        // The key is the Android ID key on the CN SDK and the GAID key otherwise. It is both the
        // name shown in errors and the entry searched for in the denied list.
        val deviceIdKey = if (isCnSdk()) getString(R.string.brilano_debug_android_id_key) else getString(R.string.brilano_debug_gaid_key)
        if (deniedUploadDeviceInfo?.isEmpty() != false) {
            val deviceId = debugModeManager.getDeviceId()
            if (deviceId.isEmpty()) {
                view.showError(getString(R.string.brilano_debug_open_debugger_mode_failed_2, deviceIdKey))
            } else {
                callback.invoke()
            }
            return
        }
        // When the denied list is non-empty but lacks the key, the callback runs without checking
        // the device id.
        if (deniedUploadDeviceInfo.contains(deviceIdKey)) {
            view.showError(getString(R.string.brilano_debug_open_debugger_mode_failed, deviceIdKey, deviceIdKey))
            return
        }
        callback.invoke()
    }
}
