/*
 * Does its work only in onCreate: it stores the context in DebugCommonUtil, asks DebugModeManager
 * whether debugger mode is on, records that result, and initializes the SDK with a new default
 * ATDebuggerConfig only when the mode is on. The data methods query, insert, update, delete and
 * getType do nothing and return null, zero or an empty string.
 */
package com.brilano.sdk.debug.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import com.brilano.sdk.core.api.ATDebuggerConfig
import com.brilano.sdk.debug.manager.DebugModeManager
import com.brilano.sdk.debug.util.DebugCommonUtil
import com.brilano.sdk.debug.util.DebugLog

/**
 * 调试器SDK自动初始化
 */
class DebuggerContentProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The context is stored before initDebuggerMode, so it is already set when the mode check
        // and SDK init run; a null context leaves the stored value unchanged.
        context?.let { DebugCommonUtil.context = it }
        initDebuggerMode()
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return ""
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /**
     * 初始化调试器模式
     */
    private fun initDebuggerMode() {
        val isDebuggerMode = DebugModeManager.checkDebuggerMode()
        DebugModeManager.setDebuggerMode(isDebuggerMode)
        DebugLog.d(
            DebuggerContentProvider::class.java.simpleName,
            "initDebuggerMode() >>> debuggerMode: $isDebuggerMode"
        )
        // The mode flag is recorded either way, but initSdk runs only when debugger mode is on and
        // a context is present.
        if (isDebuggerMode) {
            context?.let { context ->
                val atDebuggerConfig = ATDebuggerConfig()
                DebugModeManager.initSdk(context, atDebuggerConfig)
            }
        }
    }

}
