package com.unity3d.ads.adplayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Service that receives [onTaskRemoved] callbacks from the OS when the app's task
 * is removed, and records them in a process-wide flag.
 *
 * [arm] resets the flag, [start] and [stop] start and stop the service, and
 * [consumeTaskRemoved] returns whether the task was removed since the last reset
 * and atomically resets the flag.
 *
 * ## Usage
 *
 * ```kotlin
 * AdTaskRemovalDetectionService.start(context)
 * AdTaskRemovalDetectionService.arm()
 *
 * val removed = AdTaskRemovalDetectionService.consumeTaskRemoved()
 * ```
 */
internal class AdTaskRemovalDetectionService : Service() {

    // ── Service lifecycle ─────────────────────────────────────────────────────

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Reset the flag whenever a start command is delivered.
        arm()
        // START_NOT_STICKY: the OS does not restart this service after it is killed.
        return START_NOT_STICKY
    }

    /** Binding is not supported. */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Called by the OS when the app's task is removed.
     *
     * Sets the flag and stops the service, so [consumeTaskRemoved] returns `true`
     * on its next call.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The flag is recorded before the stop request. A later start() runs onStartCommand, which
        // calls arm() and clears it, so consumeTaskRemoved must be read before the service is
        // started again.
        markTaskRemoved()
        stopSelf()
    }

    /**
     * These members are static, so the flag outlives any single service instance. It is lost only
     * when the process dies.
     */
    companion object {
        /**
         * Flag set when the task is removed. Lives in the companion object so it is
         * process-scoped and shared by the service and its callers.
         */
        private val taskRemovedDuringShow = AtomicBoolean(false)

        /**
         * Resets the flag to `false`, clearing any stale `true` from an earlier session.
         */
        fun arm() {
            taskRemovedDuringShow.set(false)
        }

        /**
         * Returns `true` if [onTaskRemoved] was called at any point since the flag
         * was last reset, and atomically resets the flag to `false`.
         */
        fun consumeTaskRemoved(): Boolean = taskRemovedDuringShow.getAndSet(false)

        /** Called from [onTaskRemoved]. */
        fun markTaskRemoved() {
            taskRemovedDuringShow.set(true)
        }

        // ── Convenience extensions ────────────────────────────────────────────

        /**
         * Starts the detection service. If the service is already running, the OS
         * delivers the intent to the existing instance (invoking [onStartCommand]).
         * Any failure is ignored.
         */
        fun start(context: Context) {
            // startService can throw, for example when the app is in the background. If it does,
            // onStartCommand never runs and the flag is not reset, which is why callers also call
            // arm() themselves.
            runCatching {
                context.startService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }

        /**
         * Stops the running service instance. Any failure is ignored.
         */
        fun stop(context: Context) {
            // stopService does not touch the flag, so a recorded removal stays readable after
            // stopping.
            runCatching {
                context.stopService(Intent(context, AdTaskRemovalDetectionService::class.java))
            }
        }
    }
}
