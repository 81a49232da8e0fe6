// Stand-in for the ad SDK's analytics session DAO: a log of session starts in SQLite.
package io.bidmachine.analytics.internal.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class SessionDao(private val db: SQLiteDatabase) : LogDao {

    override fun append(sessionId: String, startMs: Long): Long {
        db.execSQL("CREATE TABLE IF NOT EXISTS $TABLE (session_id TEXT NOT NULL, start INTEGER NOT NULL)")
        return db.insert(TABLE, null, ContentValues().apply {
            put("session_id", sessionId)
            put("start", startMs)
        })
    }

    companion object {
        const val TABLE = "sessions"
    }
}
