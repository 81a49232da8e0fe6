/*
 * Each call fetches the default SharedPreferences from the given context and reads one key.
 */
package share.talrirel.cache

import android.content.Context
import androidx.preference.PreferenceManager

/** Reads the app's default SharedPreferences. */
object PrefsUtils {
    /**
     * An unset key gives defValue. A key stored as another type makes getBoolean throw
     * ClassCastException.
     */
    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue)

    /** Null when the key is not set. */
    @JvmStatic
    fun getString(context: Context, key: String): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)
}
