/*
 * Exercises CodecUtils and the SQL helpers: JSON and Base64 round trips, dropping of null values
 * and empty keys, XOR symmetry, Bundle conversion, placeholder lists and batched writes in one
 * transaction.
 */
package io.bidmachine.analytics.internal.util

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import io.bidmachine.analytics.internal.util.CodecUtils.bundleToMap
import io.bidmachine.analytics.internal.util.CodecUtils.toJsonObject
import io.bidmachine.analytics.internal.util.CodecUtils.toMap
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CodecUtilsTest {

    @Test
    fun mapRoundTripsThroughJsonAndBase64() {
        // Values of several kinds, including a nested map and a list, must come back as equal
        // Kotlin objects after the round trip.
        val map = mapOf("name" to "ad", "count" to 3, "nested" to mapOf("ok" to true), "list" to listOf("a", "b"))

        val encoded = CodecUtils.encodeBase64(map.toJsonObject().toString())
        // The trimmed decode accepts the leading space and trailing newline around the Base64
        // text.
        val decoded = JSONObject(CodecUtils.decodeBase64Trimmed(" $encoded\n")).toMap()

        assertEquals(map, decoded)
    }

    @Test
    fun jsonDropsNullsAndEmptyKeys() {
        // An empty key and a null value are both left out, and toMap likewise drops a JSON null.
        val json = mapOf("" to 1, "gone" to null, "kept" to "x").toJsonObject()
        assertEquals(setOf("kept"), json.keys().asSequence().toSet())
        assertEquals(mapOf("a" to 1), JSONObject("{\"a\":1,\"b\":null}").toMap())
    }

    @Test
    fun xorTwiceRestoresTheInput() {
        val data = "secret payload".toByteArray()
        // XOR with the same key twice gives back the input.
        val once = CodecUtils.xorBytes(data, "k3y")
        assertArrayEquals(data, CodecUtils.xorBytes(once, "k3y"))
    }

    @Test
    fun bundleValuesAreWidenedAndNestedBundlesBecomeMaps() {
        val bundle = Bundle().apply {
            putByte("b", 7)
            putString("s", "t")
            putBundle("inner", Bundle().apply { putLong("l", 9L) })
            putString("none", null)
        }
        // The byte comes back as an Int, the nested Bundle as a map, and the null string not at
        // all.
        assertEquals(mapOf("b" to 7, "s" to "t", "inner" to mapOf("l" to 9L)), bundle.bundleToMap())
    }

    @Test
    fun batchesRunInOneTransactionThatRollsBackOnFailure() {
        // SQLiteDatabase.create(null) gives an in-memory database.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE t (v TEXT)")
        val items = (1..5).map { "v$it" }
        // One placeholder per item, joined by commas, follows the given prefix.
        assertEquals("v IN (?,?,?,?,?)", items.formatWithItems("v IN"))

        val batches = mutableListOf<Int>()
        items.forEachBatch(db, batchSize = 2) { batch ->
            batches.add(batch!!.size)
            batch.forEach { db.execSQL("INSERT INTO t (v) VALUES (?)", arrayOf(it)) }
        }
        // Five items in batches of two give 2, 2 and 1.
        assertEquals(listOf(2, 2, 1), batches)

        try {
            items.forEachBatch(db, batchSize = 2) { batch ->
                batch!!.forEach { db.execSQL("INSERT INTO t (v) VALUES (?)", arrayOf(it)) }
                error("disk full")
            }
            fail()
        } catch (expected: IllegalStateException) {
        }
        val count = db.rawQuery("SELECT COUNT(*) FROM t", null).use { it.moveToFirst(); it.getInt(0) }
        // The failing pass was rolled back, so only the five rows of the first pass remain.
        assertEquals(5, count)
    }
}
