/*
 * Wires the feature into an Application once. It registers the tracker for lifecycle callbacks and
 * registers an exported receiver for the finish action. Only senders holding the DUMP permission
 * can reach that receiver, and it is run on the main thread. The receiver and tracker are single
 * process-wide instances, so the receiver always reads the same tracker that the callbacks update.
 */
package com.applovin.feature.topclose

import android.app.Application
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicBoolean

object CloseTopRuntime {
    private const val TAG = "CloseTopFeature"
    private const val SHELL_PERMISSION = "android.permission.DUMP"
    private val installed = AtomicBoolean(false)
    private val activityTracker = TopActivityTracker()
    private val receiver = CloseTopReceiver(activityTracker)

    fun install(application: Application): Boolean {
        // A repeated call returns true without registering again. The flag is reset on failure, so
        // a later call can retry.
        if (!installed.compareAndSet(false, true)) return true

        return try {
            application.registerActivityLifecycleCallbacks(activityTracker)
            registerReceiver(application)
            Log.i(TAG, "Provider initialization completed")
            true
        } catch (error: Throwable) {
            // Undoes the lifecycle registration if receiver registration threw, so a retry does
            // not register the tracker twice.
            runCatching { application.unregisterActivityLifecycleCallbacks(activityTracker) }
            installed.set(false)
            Log.e(TAG, "Provider initialization failed", error)
            false
        }
    }

    private fun registerReceiver(application: Application) {
        val filter = IntentFilter(CloseTopCommand.ACTION_FINISH_TOP_ACTIVITY)
        // The main-looper Handler makes onReceive run on the main thread, which finishTopActivity
        // checks before doing anything.
        ContextCompat.registerReceiver(
            application,
            receiver,
            filter,
            SHELL_PERMISSION,
            Handler(Looper.getMainLooper()),
            ContextCompat.RECEIVER_EXPORTED
        )
    }
}
