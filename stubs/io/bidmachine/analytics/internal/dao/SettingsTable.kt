// Stand-in for the ad SDK's analytics settings table: key/value pairs in SQLite.
package io.bidmachine.analytics.internal.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class SettingsTable(private val db: SQLiteDatabase) {

    fun initialize() {
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (key TEXT PRIMARY KEY, value TEXT)")
    }

    fun put(key: String, value: String?) {
        db.insertWithOnConflict(TABLE, null, ContentValues().apply {
            put("key", key)
            put("value", value)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun get(key: String): String? =
        db.query(TABLE, arrayOf("value"), "key = ?", arrayOf(key), null, null, null).use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    companion object {
        const val TABLE = "settings"
    }
}
