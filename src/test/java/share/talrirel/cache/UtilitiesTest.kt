/*
 * Robolectric tests that pin down what the package's helpers visibly do, from file hashing and
 * executors to formatting, resource closing, logging and a surface callback wrapper. The
 * executors, LogConfig and SdkLog's sink are process-wide, so the logging tests switch logging off
 * or unset the sink before they end. Files live in a temporary folder made fresh for each test.
 */
package share.talrirel.cache

import android.content.Context
import android.view.SurfaceHolder
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun processNameIsTheApps() {
        // Under Robolectric the process carries the package name, so both the raw and the
        // sanitized name are expected to equal it.
        assertEquals(context.packageName, ProcessNameUtils.getProcessName())
        assertEquals(context.packageName, ProcessNameUtils.getSanitizedProcessName())
    }

    @Test
    fun md5OfKnownFilesWithAndWithoutSalt() {
        val empty = tmp.newFile("empty")
        val abc = tmp.newFile("abc").apply { writeText("abc") }
        val big = tmp.newFile("big").apply { writeText("a".repeat(3000)) }
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", FileHashUtils.md5(empty))
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileHashUtils.md5(abc))
        // The salt is hashed after the content: md5("ab" + "c").
        assertEquals("900150983cd24fb0d6963f7d28e17f72",
            FileHashUtils.md5WithSalt(tmp.newFile("ab").apply { writeText("ab") }, "c"))
        // The 3000-byte file is checked against the JDK's own MD5; Java's Formatter turns a
        // negative byte into its unsigned value, so each byte gives exactly two hex digits.
        assertEquals(java.security.MessageDigest.getInstance("MD5").digest(big.readBytes())
            .joinToString("") { "%02x".format(it) }, FileHashUtils.md5(big))
        // A directory cannot be read as a file; md5 is expected to return the empty result rather
        // than throw.
        assertEquals("", FileHashUtils.md5(tmp.root))
    }

    @Test
    fun executorRunsQueuedWorkAndDropsOverflow() {
        val gate = CountDownLatch(1)
        val ran = AtomicInteger()
        // One thread, five queued, a second thread for the seventh; the eighth is dropped.
        repeat(8) {
            ExecutorHolder.executor.execute {
                // Every task blocks here until countDown, so the pool is full when the eighth task
                // arrives; releasing earlier would let tasks finish and free room.
                gate.await()
                ran.incrementAndGet()
            }
        }
        gate.countDown()
        // Polls every 20 ms for up to 10 seconds until no worker is busy and nothing is queued; on
        // timeout the assert reports whatever count was reached.
        val deadline = System.currentTimeMillis() + 10000
        while ((ExecutorHolder.executor.activeCount > 0 || ExecutorHolder.executor.queue.isNotEmpty()) &&
            System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(7, ran.get())
    }

    @Test
    fun backgroundThreadRunsWorkInOrderOnOneThread() {
        val names = java.util.Collections.synchronizedList(ArrayList<String>())
        val done = CountDownLatch(3)
        repeat(3) { i -> ThreadPools.backgroundExecutor.execute { names += "$i " + Thread.currentThread().name; done.countDown() } }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(listOf("0 Verbanr", "1 Verbanr", "2 Verbanr"), names)
    }

    @Test
    fun timeFormatsPercentagesAndSystemBars() {
        assertEquals("00:00", TimeUtils.formatDuration(0))
        assertEquals("00:59", TimeUtils.formatDuration(59000))
        assertEquals("01:01", TimeUtils.formatDuration(61000))
        // 3665000 ms is 3665 s, that is 61 minutes and 5 seconds; minutes are not folded into
        // hours.
        assertEquals("61:05", TimeUtils.formatDuration(3665000))
        assertEquals(25, TimeUtils.calcPercent(50, 200))
        // Results are clamped to 0..100: 150 of 100 gives 100, a negative part gives 0, and a zero
        // total gives 0 instead of dividing by zero.
        assertEquals(100, TimeUtils.calcPercent(150, 100))
        assertEquals(0, TimeUtils.calcPercent(-5, 100))
        assertEquals(0, TimeUtils.calcPercent(5, 0))
        val view = View(context)
        TimeUtils.setSystemUiVisible(view, false)
        assertEquals(3846, view.systemUiVisibility)
        TimeUtils.setSystemUiVisible(view, true)
        assertEquals(0, view.systemUiVisibility)
    }

    class Releasable {
        var released = false
        fun release() {
            released = true
        }
    }

    @Test
    fun resourceCloserClosesEachKind() {
        val executor = Executors.newSingleThreadExecutor()
        val ran = AtomicInteger()
        executor.execute { Thread.sleep(100); ran.incrementAndGet() }
        ResourceCloser.closeResource(executor)
        // The task sleeps 100 ms; termination plus a count of 1 show that closing waits for
        // running work, since an interrupt would make sleep throw before the increment.
        assertTrue(executor.isTerminated)
        assertEquals(1, ran.get())

        val releasable = Releasable()
        ResourceCloser.closeResource(releasable)
        assertTrue(releasable.released)

        var closed = false
        ResourceCloser.closeResource(AutoCloseable { closed = true })
        assertTrue(closed)

        try {
            ResourceCloser.closeResource(Any())
            // Thrown inside the try but not caught by the IllegalArgumentException handler, so the
            // test fails if closeResource accepts an object with no close or release.
            throw AssertionError("closed an object with no close")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun verboseLoggingFollowsLogConfig() {
        ShadowLog.clear()
        LogConfig.enable()
        VerboseLogger.logDebug("Tag", "value %d", 7)
        LogConfig.disable()
        VerboseLogger.logDebug("Tag", "hidden")
        val lines = ShadowLog.getLogsForTag("Tag").map { it.msg }
        // The enabled call formats its arguments and appends the calling thread's id; the disabled
        // call writes nothing.
        assertEquals(listOf("value 7 threadId: " + Thread.currentThread().id), lines)
    }

    @Test
    fun sdkLogGoesToItsSinkOnceSet() {
        val lines = ArrayList<String>()
        // Sent before any sink is set, so it is dropped rather than held for later.
        SdkLog.warn("dropped")
        SdkLog.instance.logger = object : LogSink {
            override fun w(format: String, vararg args: Any?) { lines += "w " + format.format(*args) }
            override fun d(format: String, vararg args: Any?) { lines += "d " + format.format(*args) }
        }
        SdkLog.warn("a %s", "b")
        SdkLog.debug("c")
        // Reset before the assert, so a failing check still leaves no sink behind for other tests.
        SdkLog.instance.logger = null
        assertEquals(listOf("w a b", "d c"), lines)
    }

    @Test
    fun weakSurfaceCallbackForwardsToALiveCallback() {
        val calls = ArrayList<String>()
        val real = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SurfaceHolder.Callback::class.java)) { _, m, _ ->
            calls += m.name; null
        } as SurfaceHolder.Callback
        val holder = android.view.SurfaceView(context).holder
        val weak = WeakSurfaceCallback(real)
        weak.surfaceCreated(holder)
        weak.surfaceChanged(holder, 1, 2, 3)
        weak.surfaceDestroyed(holder)
        assertEquals(listOf("surfaceCreated", "surfaceChanged", "surfaceDestroyed"), calls)
    }
}
