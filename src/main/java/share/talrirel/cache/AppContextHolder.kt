/*
 * Holds one process-wide application context. Reading the lateinit context before the app's start
 * sets it throws UninitializedPropertyAccessException.
 */
package share.talrirel.cache

import android.content.Context

/** Holds the application context; the app's start sets it before anything reads it. */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
}
