/*
 * Gathers app, SDK, device-ID, device, system and network details into titled fold sections for
 * the debug screen. Device and SDK values are built once into lazy properties that the fold
 * builders read, while app info is read again on each build. getBasicInfoFoldList returns sections
 * built from the current values at once. It also starts a background pass that hands both lazy
 * properties to DebugSdkBridge.updateInfo, rebuilds every section and delivers them on the UI
 * thread through the callback. Both lists use the same order: app, device IDs, device, system,
 * network.
 */
package com.brilano.sdk.debug.contract.basicinfo

import android.os.Build
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.debug.DebuggerConst
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.BasicInfo
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldItemViewData
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.manager.DebugSdkBridge
import com.brilano.sdk.debug.manager.DebugTaskManager
import com.brilano.sdk.debug.util.DebugDeviceUtils
import com.brilano.sdk.debug.util.getAppContext
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.debug.util.removeUaPrefix
import java.util.Locale
import java.util.TimeZone

internal class BasicInfoModel : BasicInfoContract.Model {
    /**
     * Created on first read by any fold builder and kept for the life of this model. The default
     * lazy mode is synchronized, so the UI-thread and background builders share one instance.
     */
    private val deviceInfo by lazy {
        buildDeviceInfo()
    }
    private val sdkInfo by lazy {
        buildSdkInfo()
    }

    /**
     * Not cached: the package name and version values are read from the app context each time the
     * app section is built.
     */
    private fun buildAppInfo(): BasicInfo.App {
        return BasicInfo.App(
            DebugDeviceUtils.getPackageName(getAppContext()),
            DebugDeviceUtils.getVersionName(getAppContext()),
            DebugDeviceUtils.getVersionCode(getAppContext())
        )
    }

    private fun buildAppInfoFold(): FoldListData {
        return buildAppInfo().let { app ->
            FoldListData(
                getString(R.string.brilano_debug_app_info),
                mutableListOf<FoldItem>().apply {
                    add(FoldItem(getString(R.string.brilano_debug_app_package_name), app.packageName ?: ""))
                    add(FoldItem(getString(R.string.brilano_debug_app_version_name), app.versionName ?: ""))
                    add(FoldItem(getString(R.string.brilano_debug_app_version_code), "${app.versionCode}"))
                    add(FoldItem(getString(R.string.brilano_debug_sdk_version_name), sdkInfo.sdkVersionName.removeUaPrefix()))
                    add(FoldItem(getString(R.string.brilano_debug_debugger_lib_version_name), sdkInfo.debuggerVersionName ?: ""))
                    add(FoldItem(getString(R.string.brilano_debug_sdk_app_id), sdkInfo.appId ?: ""))
                    add(FoldItem(getString(R.string.brilano_debug_sdk_debug_key), sdkInfo.debugKey ?: ""))
                    // The row shows yes or no from the cached isInitialized flag. An uninitialized
                    // SDK also gets a red content colour instead of black.
                    add(FoldItem(getString(R.string.brilano_debug_sdk_init_status), if (sdkInfo.isInitialized) getString(R.string.brilano_debug_yes) else getString(R.string.brilano_debug_no),
                        viewData = FoldItemViewData(
                            contentColorInt = if (sdkInfo.isInitialized) android.R.color.black else android.R.color.holo_red_light
                        )))
                }
            )
        }
    }

    /**
     * Only the build, locale, time zone and network values are filled here. The other positional
     * arguments are empty strings, so their rows show blank unless the bridge update changes them.
     */
    private fun buildDeviceInfo(): BasicInfo.Device {
        return BasicInfo.Device(
            "", "", "", "", "", "",
            Build.BRAND,
            Build.MODEL,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT.toString(),
            Locale.getDefault().language,
            TimeZone.getDefault().id,
            DebugDeviceUtils.getNetworkType(getAppContext()),
            DebugDeviceUtils.getLocalIpAddress(),
            "",
            "")
    }

    private fun buildDeviceIdFold(): FoldListData {
        return FoldListData(getString(R.string.brilano_debug_device_id), mutableListOf<FoldItem>().also {
            it.add(FoldItem(getString(R.string.brilano_debug_gaid), deviceInfo.gaid ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_oaid), deviceInfo.oaid ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_android_id), deviceInfo.androidId ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_imei), deviceInfo.imei ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_mac), deviceInfo.mac ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_upid), deviceInfo.upid ?: ""))
        })
    }

    private fun buildDeviceFold(): FoldListData {
        return FoldListData(getString(R.string.brilano_debug_device_info), mutableListOf<FoldItem>().also {
            it.add(FoldItem(getString(R.string.brilano_debug_device_brand), deviceInfo.brand ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_device_model), deviceInfo.model ?: ""))
        })
    }

    private fun buildNetFold(): FoldListData {
        return FoldListData(getString(R.string.brilano_debug_device_net_info), mutableListOf<FoldItem>().also {
            it.add(FoldItem(getString(R.string.brilano_debug_device_net_type), deviceInfo.netType ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_device_net_ip_address), deviceInfo.ipAddress ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_device_net_mnc), deviceInfo.mnc ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_device_net_mcc), deviceInfo.mcc ?: ""))
        })
    }

    /**
     * isInitialized is sampled when sdkInfo is first read and is not re-read on later builds.
     * initCode is fixed at 0 and appears in no section.
     */
    private fun buildSdkInfo(): BasicInfo.Sdk {
        return BasicInfo.Sdk(DebuggerConst.VERSION, ATSDK.getSDKVersionName(), "", initCode = 0, isInitialized = DebugSdkBridge.isSdkInitialized())
    }

    private fun buildSysFold(): FoldListData {
        return FoldListData(getString(R.string.brilano_debug_device_sys_info), mutableListOf<FoldItem>().also {
            // The release string gets an "Android" prefix, e.g. a RELEASE of 14 shows as "Android
            // 14".
            it.add(FoldItem(getString(R.string.brilano_debug_device_sys_version_name), "Android ${deviceInfo.sysVersionName}"))
            it.add(FoldItem(getString(R.string.brilano_debug_device_sys_version), deviceInfo.sysVersion ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_device_sys_language), deviceInfo.language ?: ""))
            it.add(FoldItem(getString(R.string.brilano_debug_device_sys_time_zone), deviceInfo.timeZone ?: ""))
        })
    }

    // Updates device and SDK info in the background, then hands the rebuilt lists to updateCallback.
    private fun getBasicInfoFoldListInThread(updateCallback: (List<FoldListData>) -> Unit) {
        DebugTaskManager.runInBackground {
            // Both calls receive property references rather than values. The fold builders below
            // read deviceInfo and sdkInfo only after both calls return, so whatever the bridge
            // changes in those objects appears in this rebuilt list.
            DebugSdkBridge.updateInfo(::deviceInfo)
            DebugSdkBridge.updateInfo(::sdkInfo)
            val buildList = listOf(
                buildAppInfoFold(),
                buildDeviceIdFold(),
                buildDeviceFold(),
                buildSysFold(),
                buildNetFold()
            )
            // The list is handed over on the UI thread, so the callback can touch the view
            // directly.
            DebugTaskManager.runOnUiThread {
                updateCallback.invoke(buildList)
            }
        }
    }

    override fun getBasicInfoFoldList(updateCallback: (List<FoldListData>) -> Unit): List<FoldListData> {
        getBasicInfoFoldListInThread(updateCallback)
        // This list is built right after the background task starts, so it may show device and SDK
        // values from before the bridge update. The callback then delivers the refreshed version.
        return listOf(
            buildAppInfoFold(),
            buildDeviceIdFold(),
            buildDeviceFold(),
            buildSysFold(),
            buildNetFold()
        )
    }
}
