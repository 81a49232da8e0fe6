/*
 * Keeps the debugger mode in two places: a volatile in-memory flag and a preference.
 * setDebuggerMode writes both, while refresh or initialize copies the preference into the flag.
 * Reads use only the flag, so they return false until one of those calls has run. The SDK gets its
 * debugger config only through initSdk, keyed by a device id that depends on the build.
 */
package com.brilano.sdk.debug.manager

import android.content.Context
import com.brilano.sdk.core.api.ATDebuggerConfig
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.core.debugger.api.DebuggerSdkInfo
import com.brilano.sdk.debug.util.DebugDeviceUtils
import com.brilano.sdk.debug.util.DebugSpUtil
import com.brilano.sdk.debug.util.getAppContext
import com.brilano.sdk.debug.util.isCnSdk

/**
 * The debugger mode: recorded in the debugger's preferences, so it survives a restart, and handed
 * to the SDK as its debugger config while it is on.
 */
object DebugModeManager {
    private const val DEBUGGER_MODE_KEY = "debugger_mode"

    /**
     * Volatile, so a thread reading the flag sees the latest write or refresh.
     */
    @Volatile
    private var debuggerMode = false

    /** The recorded mode (off when nothing is recorded). */
    fun checkDebuggerMode(): Boolean = DebugSpUtil.getValue(DEBUGGER_MODE_KEY, false)

    fun setDebuggerMode(isDebuggerMode: Boolean) {
        // The flag is set first, so reads see the new mode even before the preference is written.
        debuggerMode = isDebuggerMode
        DebugSpUtil.setValue(DEBUGGER_MODE_KEY, isDebuggerMode)
    }

    /**
     * Reflects the last set or refresh, not the preference read fresh.
     */
    fun isDebuggerMode(): Boolean = debuggerMode

    /**
     * Returns the same flag as isDebuggerMode.
     */
    fun isDebugModeOpen(): Boolean = isDebuggerMode()

    /** Re-reads the recorded mode. */
    fun refresh() {
        debuggerMode = checkDebuggerMode()
    }

    /**
     * Same as refresh.
     */
    fun initialize() = refresh()

    /** Starts the SDK's debugger with this config for this device. */
    fun initSdk(context: Context, config: ATDebuggerConfig) {
        ATSDK.setDebuggerConfig(context, getDeviceId(), config)
    }

    /**
     * Same as initSdk.
     */
    fun setDebuggerConfig(context: Context, config: ATDebuggerConfig) = initSdk(context, config)

    /** The id the SDK's debugger knows the device by: Android ID on CN builds, else GAID. */
    fun getDeviceId(): String {
        // When no id is available, an empty string is returned.
        return (if (isCnSdk()) DebugDeviceUtils.getAndroidId() else DebugDeviceUtils.getGaid()) ?: ""
    }

    fun getDebuggerSdkInfo(callback: (DebuggerSdkInfo?) -> Unit) {
        // The callback runs at once on the calling thread, with whatever the SDK returns,
        // including null.
        callback(ATSDK.getDebuggerSdkInfo(getAppContext()))
    }

    fun fetchSdkInfo(callback: (DebuggerSdkInfo?) -> Unit) = getDebuggerSdkInfo(callback)
}
