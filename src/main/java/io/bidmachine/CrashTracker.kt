/*
 * Reports crashes that a previous process saved to disk, and installs an uncaught-exception
 * handler that saves new ones. reportAndInit starts a background job that either turns each
 * pending crash file into a CrashReport event or, when tracking is off, deletes the crash
 * directory. Independently of that job, it installs BidMachineExceptionHandler right away, chained
 * to the prior default handler.
 */
package io.bidmachine

import android.content.Context
import androidx.annotation.VisibleForTesting
import io.bidmachine.protobuf.SdkCrashSignalConfig
import io.bidmachine.util.SdkDispatchers
import io.bidmachine.util.file.deleteFile
import io.bidmachine.util.file.readSafely
import io.bidmachine.util.toLongOrDefault
import io.bidmachine.utils.BMError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object CrashTracker {

    private val dispatchers: SdkDispatchers = SdkDispatchers.default
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io)
    /**
     * Guards handler installation so that repeated reportAndInit calls do not wrap the SDK handler
     * around itself.
     */
    private val crashTrackerStarted = AtomicBoolean(false)

    @JvmStatic
    fun reportAndInit(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val appContext: Context = context.applicationContext
        scope.launch {
            runCatching {
                if (crashSignalConfig.crashTrackingEnabled) {
                    reportPendingCrashes(appContext)
                } else {
                    //Delete crash reports if crash tracking is disabled
                    appContext.crashDir().deleteFile()
                }
            }
        }
        if (crashSignalConfig.crashTrackingEnabled && crashTrackerStarted.compareAndSet(false, true)) {
            //Set the custom exception handler
            runCatching {
                val oldHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
                val newHandler = BidMachineExceptionHandler(appContext, oldHandler)
                Thread.setDefaultUncaughtExceptionHandler(newHandler)
            }
        }
    }

    private fun trackCrash(parameters: Map<String, String>) {
        // A missing key falls back to 0 for the times, and to the same defaults the crash writer
        // uses for the messages.
        val startMs: Long = parameters["startMs"]?.toLongOrDefault() ?: 0L
        val finishMs: Long = parameters["finishMs"]?.toLongOrDefault() ?: 0L
        val message: String = parameters["message"] ?: "Exception"
        val extendedMessage: String = parameters["extendedMessage"] ?: "Unknown"
        val bmError = BMError.handledException(message, extendedMessage)
        BidMachineTrackingObject().trackEvent(
            TrackEventType.CrashReport,
            startMs,
            finishMs,
            null,
            null,
            bmError,
        )
    }

    @VisibleForTesting
    fun reportPendingCrashes(applicationContext: Context) {
        // Runs on the caller's thread and skips non-file entries. A file is deleted only after its
        // event is tracked, so one whose read returns null stays for a later call.
        applicationContext.crashFiles().forEach { file: File ->
            if (file.isFile) {
                val crashRaw = file.readSafely()
                if (crashRaw != null) {
                    val crashParameters = crashRaw.parseCrash()
                    if (crashParameters != null) {
                        trackCrash(crashParameters)
                        file.delete()
                    }
                }
            }
        }
    }
}
