/*
 * Passes each line straight to android.util.Log at debug level, without consulting DebugFlags.
 */
package share.talrirel.cache;

import android.util.Log;

/** Debug lines of the ad layer, under the caller's tag. */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
