/*
 * Reads and writes strings in a private preferences file of its own, which it reopens through the
 * shared app context on every call.
 */
package share.talrirel.cache

import android.content.Context

/** Caches advertising ids in their own SharedPreferences file, one entry per key. */
object GaidStore {
    private const val FILE = "gaid_store"

    private fun prefs() = AppContextHolder.context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun load(key: String): String? = prefs().getString(key, null)

    fun save(key: String, value: String?) {
        // apply returns before the disk write; a load in the same process sees the new value at
        // once.
        prefs().edit().putString(key, value).apply()
    }
}
