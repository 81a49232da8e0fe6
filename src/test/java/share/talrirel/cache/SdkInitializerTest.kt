/*
 * Tests SdkInitializer.create. It copies a Builder's settings into a LoggerDbConfig pipeline,
 * after which changes to the builder no longer reach that pipeline. It also stores the context in
 * AppContextHolder. Click and View are minimal AppEvent types with different event types, Settings
 * is a concrete Builder, and handler makes an EventHandler with a given key. Further tests cover
 * ignoring a second handler with a duplicate key, AppEvent's toString once the pipeline exists,
 * and setDebug turning VerboseLogger output on and off.
 */
package share.talrirel.cache

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SdkInitializerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    class Click : AppEvent("c", "payload") {
        override fun toBytes() = ByteArray(0)
        override fun getEventType() = 1
    }

    class View : AppEvent("v", "payload") {
        override fun toBytes() = ByteArray(0)
        override fun getEventType() = 2
    }

    /**
     * A concrete Builder whose build just returns true.
     */
    class Settings(appId: String) : SdkInitializer.Builder(appId) {
        override fun build() = true
    }

    /**
     * Handler that only provides its key. Handlers with the same key count as duplicates.
     */
    private fun handler(key: String) = object : EventHandler {
        override fun getKey() = key
    }

    @Test
    fun pipelinesHoldTheirOwnSettingsAndLockThem() {
        val a = Settings("app-a").setTimeoutMillis(1000).setRetryCount(5).setCompressed(true)
            .addHandler(Click::class.java, handler("click"))
        // Only blocked is set here, so the defaults of 3000 ms and 2 retries show up in the
        // assertions.
        val b = Settings("app-b").setBlocked(true)
        val first = SdkInitializer.create(context, a) as LoggerDbConfig
        val second = SdkInitializer.create(context, b) as LoggerDbConfig

        assertEquals("app-a", first.builder.appId)
        assertEquals(1000L, first.builder.timeoutMillis)
        assertEquals(5, first.builder.retryCount)
        assertTrue(first.builder.isCompressed)
        assertEquals(setOf(Click::class.java), first.builder.handlers.keys)
        assertEquals("app-b", second.builder.appId)
        assertEquals(3000L, second.builder.timeoutMillis)
        assertEquals(2, second.builder.retryCount)
        assertTrue(second.builder.isBlocked)
        assertSame(context, AppContextHolder.context)

        // Once the pipeline holds the settings, the builder no longer changes.
        a.setTimeoutMillis(9).setBlocked(true).addHandler(View::class.java, handler("view"))
        // Even after timeout, blocked and handlers are changed on a, the pipeline still reports
        // the values it had when create ran.
        assertEquals(1000L, first.builder.timeoutMillis)
        assertFalse(first.builder.isBlocked)
        assertEquals(setOf(Click::class.java), first.builder.handlers.keys)
    }

    @Test
    fun aSecondHandlerWithTheSameKeyIsIgnored() {
        // Both handlers use the key "k", so only the first, registered for Click, is kept.
        val settings = Settings("app").addHandler(Click::class.java, handler("k")).addHandler(View::class.java, handler("k"))
        SdkInitializer.create(context, settings)
        assertEquals(setOf(Click::class.java), settings.handlers.keys)
    }

    @Test
    fun eventsDescribeThemselvesOnceThePipelineIsInitialised() {
        SdkInitializer.create(context, Settings("app"))
        val event = Click()
        // The string starts with the event's own createTime followed by its id "c".
        assertTrue(event.toString(), event.toString().startsWith("AppEvent{createTime=" + event.createTime + ", id=c"))
    }

    @Test
    fun setDebugSwitchesVerboseLogging() {
        ShadowLog.clear()
        // With debug on, logDebug adds " threadId: " and the calling thread's id to the message.
        // With debug off, nothing is logged, so exactly one entry is expected.
        SdkInitializer.setDebug(true)
        VerboseLogger.logDebug("Pipeline", "on")
        SdkInitializer.setDebug(false)
        VerboseLogger.logDebug("Pipeline", "off")
        assertEquals(listOf("on threadId: " + Thread.currentThread().id), ShadowLog.getLogsForTag("Pipeline").map { it.msg })
    }
}
