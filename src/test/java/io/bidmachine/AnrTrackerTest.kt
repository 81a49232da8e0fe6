/*
 * Checks ANR reporting against exit records planted in Robolectric's ActivityManager. A stored
 * session start bounds the search: initAndReport reports the earliest ANR exit after it as one
 * AnrReport event, then stores a new start, so the next run finds nothing older. With ANR tracking
 * off, the stored start is reset to zero and a later enabled run reports nothing. Events are read
 * from the shared tracker list after a fixed wait.
 */
package io.bidmachine

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import org.robolectric.RuntimeEnvironment
import io.bidmachine.protobuf.SdkCrashSignalConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnrTrackerTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Each record uses the app's own package and process name, so it appears in the app's exit
     * history.
     */
    private fun addExit(reason: Int, timestamp: Long, description: String?) {
        val info = ApplicationExitInfo()
        info.setPackageName(context.packageName)
        info.setProcessName(context.packageName)
        info.setReason(reason)
        info.setTimestamp(timestamp)
        info.setDescription(description)
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        shadowOf(activityManager).addApplicationExitInfo(info)
    }

    private fun eventsAfter(before: Int): List<BidMachineTrackingObject.TrackedEvent> {
        Thread.sleep(300)
        // The tracked-event list is shared and only grows, so earlier events are skipped by count
        // before filtering to ANR reports.
        return BidMachineTrackingObject.trackedEvents().drop(before).filter { it.type == TrackEventType.AnrReport }
    }

    @Test
    fun reportsTheEarliestAnrAfterThePreviousStartOnce() {
        // Worked case: start 1,000,000; the ANR at 999,990 comes before it, the crash is not an
        // ANR, and of the ANRs at 1,000,300 and 1,000,200 the earlier one wins although it was
        // added last.
        val previousStart = 1_000_000L
        SessionStartStore.setLastSessionStart(context, previousStart)
        addExit(ApplicationExitInfo.REASON_ANR, previousStart - 10, "old anr")
        addExit(ApplicationExitInfo.REASON_CRASH, previousStart + 5, "crash")
        addExit(ApplicationExitInfo.REASON_ANR, previousStart + 300, "later anr")
        addExit(ApplicationExitInfo.REASON_ANR, previousStart + 200, "input dispatching timed out")
        val before = BidMachineTrackingObject.trackedEvents().size
        val now = System.currentTimeMillis()

        AnrTracker.initAndReport(context, SdkCrashSignalConfig(crashTrackingEnabled = false, anrTrackingEnabled = true))

        val event = eventsAfter(before).single()
        // The event spans from the previous session start to the exit's timestamp, with the exit
        // description as its message.
        assertEquals(previousStart, event.startMs)
        assertEquals(previousStart + 200, event.finishMs)
        assertEquals("input dispatching timed out", event.error!!.message)
        assertTrue(SessionStartStore.getLastSessionStart(context) >= now)
        // The next start searches after the new session start, so the same ANR is not sent again.
        val second = BidMachineTrackingObject.trackedEvents().size
        AnrTracker.initAndReport(context, SdkCrashSignalConfig(crashTrackingEnabled = false, anrTrackingEnabled = true))
        assertEquals(0, eventsAfter(second).size)
    }

    @Test
    fun disabledTrackingClearsTheStartSoNothingIsReportedNextTime() {
        SessionStartStore.setLastSessionStart(context, 5_000L)
        addExit(ApplicationExitInfo.REASON_ANR, 6_000L, null)

        AnrTracker.initAndReport(context, SdkCrashSignalConfig(crashTrackingEnabled = false, anrTrackingEnabled = false))
        assertEquals(0L, SessionStartStore.getLastSessionStart(context))

        val before = BidMachineTrackingObject.trackedEvents().size
        // An ANR at 6,000 follows a stored start of zero, yet nothing is reported.
        AnrTracker.initAndReport(context, SdkCrashSignalConfig(crashTrackingEnabled = false, anrTrackingEnabled = true))
        assertEquals(0, eventsAfter(before).size)
    }
}
