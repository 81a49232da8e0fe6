// Stand-in for the ad SDK's analytics event table: an SQLite table that serves as the event store.
package io.bidmachine.analytics.internal.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class EventTable(private val db: SQLiteDatabase) : EventStore {

    fun initialize() {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT," +
                " name TEXT NOT NULL, payload TEXT NOT NULL, timestamp INTEGER NOT NULL)"
        )
    }

    override fun write(name: String, payload: String, timestampMs: Long): Long =
        db.insert(TABLE, null, ContentValues().apply {
            put("name", name)
            put("payload", payload)
            put("timestamp", timestampMs)
        })

    override fun readAll(): List<EventStore.Event> =
        db.query(TABLE, arrayOf("id", "name", "payload", "timestamp"), null, null, null, null, "id").use {
            buildList {
                while (it.moveToNext()) {
                    add(EventStore.Event(it.getLong(0), it.getString(1), it.getString(2), it.getLong(3)))
                }
            }
        }

    companion object {
        const val TABLE = "events"
    }
}
