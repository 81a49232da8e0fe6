// Stand-in for the ad SDK's analytics settings table: creates its key/value table in SQLite.
package io.bidmachine.analytics.internal.dao

import android.database.sqlite.SQLiteDatabase

class SettingsTable(private val db: SQLiteDatabase) {

    fun initialize() {
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (key TEXT PRIMARY KEY, value TEXT)")
    }

    companion object {
        const val TABLE = "settings"
    }
}
