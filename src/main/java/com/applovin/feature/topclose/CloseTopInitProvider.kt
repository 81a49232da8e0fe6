/*
 * Calls CloseTopRuntime.install with the Application when the system creates this provider, which
 * happens during process start. Every data method answers null or zero, so queries and changes
 * made through it do nothing.
 */
package com.applovin.feature.topclose

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/** Installs [CloseTopRuntime] when the process starts; it serves no data. */
class CloseTopInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        (context?.applicationContext as? Application)?.let { CloseTopRuntime.install(it) }
        // True reports the provider as created, even when install was skipped.
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0
}
