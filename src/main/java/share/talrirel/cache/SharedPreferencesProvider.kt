/*
 * Forwards the name and mode to Context.getSharedPreferences, so Java callers get preferences
 * through one static helper.
 */
package share.talrirel.cache

import android.content.Context
import android.content.SharedPreferences

/** Hands out the app's SharedPreferences files by name. */
object SharedPreferencesProvider {
    @JvmStatic
    fun getSharedPreferences(context: Context, name: String, mode: Int): SharedPreferences =
        context.getSharedPreferences(name, mode)
}
