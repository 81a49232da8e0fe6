/*
 * Covers crash reporting through files under filesDir/bidmachine/crashes. The installed default
 * exception handler writes one crash file per uncaught throwable and passes the throwable on to
 * the handler it replaced. The next reportAndInit turns each pending file into a CrashReport event
 * and deletes it. With crash tracking off, pending files are deleted unreported, together with
 * their directory.
 */
package io.bidmachine

import android.content.Context
import org.robolectric.RuntimeEnvironment
import io.bidmachine.protobuf.SdkCrashSignalConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CrashTrackerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val crashDir = File(context.filesDir, "bidmachine/crashes")
    /**
     * Captured when the test instance is built and put back after each test, because the handler
     * under test is installed process-wide.
     */
    private val originalHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(originalHandler)
    }

    /**
     * Polls every 10 ms for up to 5 s until count new events appear, then waits 50 ms more so that
     * an extra event would still show up and fail a single() check.
     */
    private fun newEventsAfter(before: Int, count: Int): List<BidMachineTrackingObject.TrackedEvent> {
        val deadline = System.currentTimeMillis() + 5_000
        while (BidMachineTrackingObject.trackedEvents().size < before + count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
        }
        Thread.sleep(50)
        return BidMachineTrackingObject.trackedEvents().drop(before)
    }

    @Test
    fun pendingCrashFilesAreReportedWithTheirFieldsAndDeleted() {
        crashDir.mkdirs()
        // Lines are key=value; the message keeps its own a=b, so a value runs from the first
        // equals sign to the end of the line.
        File(crashDir, "crash_1.txt").writeText(
            "startMs=100\nfinishMs=200\nmessage=java.lang.IllegalStateException: a=b\nextendedMessage=Unknown\n"
        )
        // A file with missing and malformed fields falls back to the defaults.
        File(crashDir, "crash_2.txt").writeText("startMs=abc\nno separator here\n")
        val before = BidMachineTrackingObject.trackedEvents().size

        CrashTracker.reportPendingCrashes(context)

        // Reading order is not fixed, so events are sorted by finishMs; the malformed file falls
        // back to zero times and sorts first.
        val events = BidMachineTrackingObject.trackedEvents().drop(before).sortedBy { it.finishMs }
        assertEquals(2, events.size)
        assertTrue(events.all { it.type == TrackEventType.CrashReport })
        assertEquals(listOf(0L, 100L), events.map { it.startMs })
        assertEquals(listOf(0L, 200L), events.map { it.finishMs })
        // A missing message becomes Exception.
        assertEquals("Exception", events[0].error!!.message)
        assertEquals("java.lang.IllegalStateException: a=b", events[1].error!!.message)
        assertEquals("Unknown", events[1].error!!.extendedMessage)
        // Every reported file is deleted.
        assertEquals(0, crashDir.listFiles()!!.size)
    }

    @Test
    fun installedHandlerSavesTheCrashChainsAndItIsReportedOnTheNextStart() {
        val seen = mutableListOf<Throwable>()
        // The previously installed handler records what reaches it, showing that the tracker's
        // handler passes the crash on.
        val previous = Thread.UncaughtExceptionHandler { _, e -> seen.add(e) }
        Thread.setDefaultUncaughtExceptionHandler(previous)
        val config = SdkCrashSignalConfig(crashTrackingEnabled = true, anrTrackingEnabled = false)

        CrashTracker.reportAndInit(context, config)
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        assertTrue(handler is BidMachineExceptionHandler)
        // A second start does not wrap the handler again.
        CrashTracker.reportAndInit(context, config)
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler())
        Thread.sleep(100)

        val crash = RuntimeException("boom", IllegalArgumentException("root"))
        // Calling the handler directly stands in for an uncaught throw without ending the test
        // thread.
        handler.uncaughtException(Thread.currentThread(), crash)

        assertEquals(listOf<Throwable>(crash), seen)
        val file = crashDir.listFiles()!!.single()
        assertTrue(file.name.matches(Regex("crash_\\d+\\.txt")))
        val text = file.readText()
        // The file's start is the current session's start time, the message is the throwable's
        // toString and extendedMessage is its cause's toString.
        assertTrue(text, text.contains("startMs=${SessionManager.get().getSessionStartTime()}\n"))
        assertTrue(text, text.contains("message=java.lang.RuntimeException: boom\n"))
        assertTrue(text, text.contains("extendedMessage=java.lang.IllegalArgumentException: root\n"))

        val before = BidMachineTrackingObject.trackedEvents().size
        // This start finds the saved file, reports it and removes it.
        CrashTracker.reportAndInit(context, config)
        val event = newEventsAfter(before, 1).single()
        assertEquals(TrackEventType.CrashReport, event.type)
        assertEquals("java.lang.RuntimeException: boom", event.error!!.message)
        assertEquals("java.lang.IllegalArgumentException: root", event.error!!.extendedMessage)
        assertFalse(file.exists())
    }

    @Test
    fun disabledTrackingDeletesPendingCrashesUnreported() {
        crashDir.mkdirs()
        File(crashDir, "crash_3.txt").writeText("startMs=1\nfinishMs=2\n")
        val before = BidMachineTrackingObject.trackedEvents().size

        CrashTracker.reportAndInit(context, SdkCrashSignalConfig(crashTrackingEnabled = false, anrTrackingEnabled = false))

        val deadline = System.currentTimeMillis() + 5_000
        // The directory is polled for up to 5 s, as its removal may finish after reportAndInit
        // returns.
        while (crashDir.exists() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertFalse(crashDir.exists())
        assertEquals(before, BidMachineTrackingObject.trackedEvents().size)
    }
}
