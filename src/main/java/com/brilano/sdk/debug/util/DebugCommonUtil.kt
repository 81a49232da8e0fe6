/*
 * Holds the shared Context that getAppContext needs; assign it before using those helpers.
 */
package com.brilano.sdk.debug.util

import android.content.Context

/**
 * Common util
 */
class DebugCommonUtil {
    companion object {
        @Volatile
        @JvmStatic
        var context: Context? = null
    }
}
