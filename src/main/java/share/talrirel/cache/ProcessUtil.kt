/*
 * Process, thread and screen-unit helpers that use the application context, the activity manager
 * and the main looper.
 */
package share.talrirel.cache

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process

object ProcessUtil {
    /**
     * Matches this process's pid against the running app list. Returns null when the list is
     * unavailable or no entry matches.
     */
    private fun getCurrentProcessName(context: Context): String? {
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (process in manager.runningAppProcesses ?: return null) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return null
    }

    fun runOnMainThread(block: () -> Unit) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            block.invoke()
        } else {
            TaskRunner.execute(object : TaskRunner.Callback() {
                override fun onError(e: Exception?) {
                    block.invoke()
                }
            })
        }
    }

    //判断传入的 context 是否为 main process 的 Context
    fun isMainProcess(context: Context?): Boolean {
        return try {
            // A null context counts as the main process. A process name that differs from the
            // package name, or is null, does not count, and any exception yields false.
            context == null || context.packageName == getCurrentProcessName(context)
        } catch (e: java.lang.Exception) {
            false
        }
    }

    fun dpToPx(dp: Float): Int {
        val density = AppContextHolder.context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, which becomes 28.
        return (dp * density + 0.5f).toInt()
    }
}
