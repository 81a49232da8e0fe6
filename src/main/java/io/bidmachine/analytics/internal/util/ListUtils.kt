package io.bidmachine.analytics.internal.util

import android.database.sqlite.SQLiteDatabase

// Builds "listName (?,?,...)" with one placeholder per item, or null for a null list.
fun List<*>?.formatWithItems(listName: String): String? {
    return this?.let { items ->
        "$listName (${items.joinToString(",") { it.formatElement() }})"
    }
}

/**
 * Every element maps to a bare placeholder whatever its value, so the values themselves must be
 * bound as arguments in the same order.
 */
private fun Any?.formatElement(): CharSequence {
    return "?"
}

// Hands the list to action in chunks inside a single transaction; a null list is passed on as null.
fun List<*>?.forEachBatch(
    database: SQLiteDatabase,
    batchSize:Int = 100,
    action: (List<*>?)->Unit
) {
    fun doInTransaction(body: () -> Unit) {
        database.beginTransaction()
        try {
            body()
            database.setTransactionSuccessful()
        } finally {
            // If action throws, setTransactionSuccessful is skipped and every batch written so far
            // is rolled back.
            database.endTransaction()
        }
    }
    if (this == null) {
        action(null)
    } else {
        doInTransaction {
            // 250 items with batchSize 100 give batches of 100, 100 and 50. An empty list opens a
            // transaction but never calls action.
            this.chunked(batchSize).forEach { batch ->
                action(batch)
            }
        }
    }
}

/**
 * Throws ClassCastException if any element is null or not a String.
 */
fun List<*>?.toStringArray(): Array<String>? = this?.map { it as String }?.toTypedArray()
