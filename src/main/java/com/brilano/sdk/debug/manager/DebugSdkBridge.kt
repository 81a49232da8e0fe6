/*
 * Turns the SDK's DebuggerSdkInfo into values the screens need, fetching a fresh snapshot on every
 * call. The version gate strips any UA prefix and compares the result with MIN_SDK_VERSION. The
 * two updateInfo overloads fill lazily built BasicInfo objects in place. Both take a KProperty0
 * and so erase to the same JVM signature, which is why each carries its own @JvmName.
 */
package com.brilano.sdk.debug.manager

import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.core.debugger.api.DebuggerSdkInfo
import com.brilano.sdk.debug.DebuggerConst
import com.brilano.sdk.debug.bean.BasicInfo
import com.brilano.sdk.debug.util.DebugDeviceUtils
import com.brilano.sdk.debug.util.compareVersions
import com.brilano.sdk.debug.util.getAppContext
import com.brilano.sdk.debug.util.removeUaPrefix
import kotlin.reflect.KProperty0

/** Reads what the SDK knows for the debugger's screens. */
object DebugSdkBridge {
    /** The oldest SDK this debugger version works with (the online-placement gate's). */
    private const val MIN_SDK_VERSION = "6.3.67"

    /**
     * Nothing is cached; each call asks the SDK again.
     */
    private fun sdkInfo(): DebuggerSdkInfo? = ATSDK.getDebuggerSdkInfo(getAppContext())

    /**
     * False when the SDK returns no info.
     */
    fun isSdkInitialized(): Boolean = sdkInfo()?.isSdkInit() ?: false

    fun getDebugKey(): String? = sdkInfo()?.getAppKey()

    /** True when the SDK is at least the version this debugger ([DebuggerConst.VERSION]) needs. */
    fun isSdkVersionMatched(info: DebuggerSdkInfo?): Boolean {
        // A null info or a missing version name becomes an empty string, which fails the check
        // before any comparison.
        val version = info?.getSdkVersionName().removeUaPrefix()
        // compareVersions returns 0 for equal versions, so an SDK at exactly "6.3.67" passes.
        return version.isNotEmpty() && compareVersions(version, MIN_SDK_VERSION) >= 0
    }

    /** Fills the device ids the SDK holds into the lazily built device info. */
    @JvmName("updateDeviceInfo")
    fun updateInfo(property: KProperty0<BasicInfo.Device>) {
        // property.get() builds the lazy value on first access, then its fields are updated in
        // place.
        property.get().apply {
            // Every id keeps its previous value when the device utility returns null.
            gaid = DebugDeviceUtils.getGaid() ?: gaid
            oaid = DebugDeviceUtils.getOaid() ?: oaid
            androidId = DebugDeviceUtils.getAndroidId() ?: androidId
            imei = DebugDeviceUtils.getImei() ?: imei
            mac = DebugDeviceUtils.getMac() ?: mac
            upid = DebugDeviceUtils.getUpId() ?: upid
            mcc = DebugDeviceUtils.getMcc() ?: mcc
            mnc = DebugDeviceUtils.getMnc() ?: mnc
        }
    }

    /** Fills the SDK's app id, debug key and state into the lazily built SDK info. */
    @JvmName("updateSdkInfo")
    fun updateInfo(property: KProperty0<BasicInfo.Sdk>) {
        // Without SDK info, the object is left untouched and not even built.
        val info = sdkInfo() ?: return
        property.get().apply {
            appId = info.getAppId()
            debugKey = info.getAppKey()
            isInitialized = info.isSdkInit()
        }
    }
}
