// Stand-in for the ad SDK's analytics database helper: opens the SQLite file; the tables create themselves.
package io.bidmachine.analytics.internal.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val DATABASE_NAME = "bidmachine_analytics.db"
        const val DATABASE_VERSION = 1
    }
}
