/*
 * Runs tasks either on the shared background executor or on the main thread. The worker and UI
 * method names are aliases of those two paths.
 */
package com.brilano.sdk.debug.manager

import android.os.Looper
import share.talrirel.cache.ThreadPools

/** Runs the debugger's work off the main thread and posts results back to it. */
object DebugTaskManager {

    fun runInBackground(task: Runnable) {
        ThreadPools.backgroundExecutor.execute(task)
    }

    fun runOnWorkerThread(task: Runnable) = runInBackground(task)

    fun runOnWorkThread(task: Runnable) = runInBackground(task)

    /** Runs at once when already on the main thread, else posts. */
    fun runOnMainThread(task: Runnable) {
        // On the main thread the task runs before this call returns; from any other thread it is
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else ThreadPools.mainHandler.post(task)
    }

    fun runOnUiThread(task: Runnable) = runOnMainThread(task)
}
