/*
 * Builds StorageComponents on Robolectric's application context, writes two events, reads them
 * back and then checks the SQLite schema directly.
 */
package io.bidmachine.analytics.internal.storage

import android.content.Context
import org.robolectric.RuntimeEnvironment
import io.bidmachine.analytics.internal.database.DatabaseHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageComponentsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun componentsCreateTheirTablesAndAnEventWrittenIsReadBack() {
        val components = StorageComponents(context)
        val storage = components.dataStorage

        storage.eventStore.write("impression", "{\"a\":1}", 42L)
        storage.eventStore.write("click", "{}", 43L)
        // The log DAO cast is checked on access; the settings DAO creates its table on first use.
        storage.logDao
        storage.settingsDao

        // readAll returns the rows in the order they were written, each with its name, payload and
        // timestamp.
        val events = storage.eventStore.readAll()
        assertEquals(listOf("impression", "click"), events.map { it.name })
        assertEquals("{\"a\":1}", events[0].payload)
        assertEquals(42L, events[0].timestampMs)

        // A separate DatabaseHelper on the same context opens the same database; sqlite_master
        // lists its tables, and containsAll lets other tables exist.
        val tables = DatabaseHelper(context).readableDatabase
            .rawQuery("SELECT name FROM sqlite_master WHERE type = ?", arrayOf("table"))
            .use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }
        assertTrue(tables.toString(), tables.containsAll(listOf("events", "settings")))
    }
}
