// Stand-in for the ad SDK's UI-thread helper.
package io.bidmachine.util

import android.os.Handler
import android.os.Looper

object UiUtils {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    /** Hands [arg] to [executable] on the UI thread; a failure there is swallowed. */
    fun <T> onUiThreadWithArgSafely(arg: T, executable: Executable<T>) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executable.executeSafely(arg)
        } else {
            main.post { executable.executeSafely(arg) }
        }
    }
}
