// Stand-in for the ad SDK's UI-thread helper: hands an argument to an action on the UI thread.
package io.bidmachine.util

/** Hands [arg] to [executable] on the UI thread; a failure there is swallowed. */
object UiUtils {
    fun <T> onUiThreadWithArgSafely(arg: T, executable: Executable<T>) {
        io.bidmachine.rendering.utils.UiUtils.onUiThread { executable.executeSafely(arg) }
    }
}
