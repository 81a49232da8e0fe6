/*
 * Thin wrappers over android.util.Log; every method except i and w logs at debug level.
 */
package share.talrirel.cache

import android.util.Log

/** The ad layer's log: one tag for plain messages, or the caller's own tag. */
object AdLog {
    private const val TAG = "ad_aggregation"

    @JvmStatic
    fun log(msg: String) {
        // All plain messages share one tag, so they can be filtered together.
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }
}
