/*
 * Lazily assembles the analytics storage objects around one application context and one shared
 * writable database handle. Accessing a getter starts a chain of lazy steps: the helper, then the
 * database handle, then the table, so the handle is not requested until some table is first
 * needed. The event and settings tables run initialize once, when first built. The public getters
 * expose them through narrower interface types.
 */
package io.bidmachine.analytics.internal.storage

import android.content.Context
import io.bidmachine.analytics.internal.database.DatabaseHelper
import io.bidmachine.analytics.internal.dao.EventStore
import io.bidmachine.analytics.internal.dao.EventTable
import io.bidmachine.analytics.internal.dao.LogDao
import io.bidmachine.analytics.internal.dao.SessionDao
import io.bidmachine.analytics.internal.dao.SettingsTable
import io.bidmachine.analytics.internal.config.ConfigStoreReader
import io.bidmachine.analytics.internal.config.ConfigView

internal class DatabaseComponents(context: Context) {

    /**
     * Keeps the application context instead of the caller's, so holding this object does not
     * retain a shorter-lived context.
     */
    val context: Context = context.applicationContext

    private val databaseHelper: DatabaseHelper by lazy {
        DatabaseHelper(this.context)
    }

    private val writableDatabase by lazy {
        databaseHelper.writableDatabase
    }

    private val eventTable by lazy {
        EventTable(writableDatabase).also(EventTable::initialize)
    }

    private val settingsTable by lazy {
        SettingsTable(writableDatabase).also(SettingsTable::initialize)
    }

    private val sessionTable by lazy {
        SessionDao(writableDatabase)
    }

    private val configView by lazy {
        ConfigView(this.context)
    }

    /**
     * Each getter returns the same lazily built instance on every call; the casts only narrow the
     * type callers see.
     */
    val eventStore get() = eventTable as EventStore
    val logDao get() = sessionTable as LogDao
    val settingsDao get() = settingsTable
    val configStoreReader get() = configView as ConfigStoreReader
}
