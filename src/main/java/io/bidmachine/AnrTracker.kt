/*
 * Reports app-not-responding exits that the system recorded since the previous SDK session, using
 * a stored session start time as the boundary. initAndReport reads the previous start and stores
 * the current time for the next launch. It then passes the old value to reportHistoricalAnrs,
 * which reads exit history on a background scope and sends at most one AnrReport event through
 * trackAnr. When tracking is disabled, the stored start is reset to 0. The next enabled launch
 * then skips reporting, because reportHistoricalAnrs ignores non-positive starts.
 */
package io.bidmachine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import io.bidmachine.protobuf.SdkCrashSignalConfig
import io.bidmachine.util.SdkDispatchers
import io.bidmachine.util.getActivityManager
import io.bidmachine.utils.BMError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object AnrTracker {

    private val dispatchers: SdkDispatchers = SdkDispatchers.default
    /**
     * SupervisorJob keeps one failed report coroutine from cancelling the scope, so later launches
     * still run on the io dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatchers.io)

    @JvmStatic
    fun initAndReport(context: Context, crashSignalConfig: SdkCrashSignalConfig) {
        val appContext: Context = context.applicationContext
        if (crashSignalConfig.anrTrackingEnabled) {
            // The previous start must be read before it is overwritten; reversing these two steps
            // would make the window begin now and find no ANRs.
            val lastSessionStartTime = SessionStartStore.getLastSessionStart(appContext)
            SessionStartStore.setLastSessionStart(appContext, System.currentTimeMillis())
            reportHistoricalAnrs(appContext, lastSessionStartTime)
        } else {
            SessionStartStore.setLastSessionStart(appContext, 0L)
        }
    }

    internal fun trackAnr(anrMessage: String?, startMs: Long, finishMs: Long) {
        val error = BMError.handledException(
            anrMessage ?: "ANR",
            null
        )
        BidMachineTrackingObject().trackEvent(
            TrackEventType.AnrReport,
            startMs,
            finishMs,
            null,
            null,
            error,
        )
    }

    @VisibleForTesting
    fun reportHistoricalAnrs(applicationContext: Context, lastSessionStart: Long
    ) {
        // getHistoricalProcessExitReasons exists only from API 30 (R), so older devices report
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        if (lastSessionStart <= 0) return

        val activityManager: ActivityManager = applicationContext.getActivityManager() ?: return

        scope.launch {
            runCatching {
                // Get all exit reports for this package
                val exitReasons = activityManager.getHistoricalProcessExitReasons(
                    /* packageName = */ applicationContext.packageName,
                    /* pid = */ 0, // 0 means "all processes of this package"
                    /* maxNum = */ 0 // 0 means "as many as possible"
                )

                // Find the earliest ANR that happened after the last session start
                val lastAnr = exitReasons
                    .sortedBy { it.timestamp }
                    .firstOrNull {
                        // The strict comparison excludes an exit stamped exactly at the session
                        // start. For a start of 1000 and ANR exits at 900, 1500 and 2000, only the
                        // 1500 exit is reported, with start 1000 and finish 1500.
                        it.reason == ApplicationExitInfo.REASON_ANR &&
                                it.timestamp > lastSessionStart
                    }

                // Report the found ANR
                lastAnr?.let { anrInfo ->
                    trackAnr(
                        anrMessage = anrInfo.description,
                        startMs = lastSessionStart,
                        finishMs = anrInfo.timestamp
                    )
                }
            }
        }
    }
}
