/*
 * Tests small task and helper wrappers around ad rendering types, using hand-made fakes of AdView
 * and FullScreenAd that record what they are asked to do in the shared calls list. Each task's
 * run() is called directly, so its step happens on the test thread and the tests can check the
 * calls in order. A step that throws must end up in the log under ErrorLogger.TAG instead of
 * escaping run(). The later tests cover the listener forwarders, the TaskManager and DataRetriever
 * helpers that return false or a default, SetHwvExecutable, and NetworkRegistryTask.
 */
package share.talrirel.cache

import io.bidmachine.NetworkRegistry
import io.bidmachine.NetworkRegistryCallback
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import io.bidmachine.rendering.ad.fullscreen.SimpleFullScreenAdListener
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.ad.view.SimpleAdViewListener
import io.bidmachine.rendering.internal.ErrorLogger
import io.bidmachine.rendering.internal.controller.e
import io.bidmachine.rendering.internal.view.f
import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.bidmachine.rendering.model.ClickData
import io.bidmachine.rendering.model.PrivacySheetParams
import io.bidmachine.rendering.model.animation.AnimationParams
import io.bidmachine.util.Error
import io.bidmachine.util.SystemComponent
import io.bidmachine.util.taskmanager.TaskManager
import io.bidmachine.utils.data.DataRetriever
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class BidMachineTasksTest {

    /**
     * Ordered record written by both fakes and by the animation callback. JUnit creates a new test
     * instance for each test method, so every test starts with this list empty.
     */
    private val calls = mutableListOf<String>()

    /**
     * The member that takes AnimationParams and a callback calls the callback at once, so
     * AdViewAnimationTask's completion is seen synchronously. Only ࠚ leaves a trace in calls.
     */
    private val adView = object : AdView {
        override fun ᄛ(params: AnimationParams, callback: () -> Unit) = callback()
        override fun స(layout: f) {}
        override fun ׯ(controller: e) {}
        override fun ࠚ() { calls += "adView step" }
    }

    /**
     * Fake whose click member records the component, and whose Ѡ throws, so FullScreenErrorTask
     * has a step that fails.
     */
    private val fullScreenAd = object : FullScreenAd {
        override fun ሟ() {}
        override fun ቮ() {}
        override fun స(component: SystemComponent?, clickData: ClickData?) { calls += "click $component" }
        // The message is built from the error's message, so Error("no fill") becomes "closed: no
        // fill", which is the text the error test expects to find in the log.
        override fun Ѡ(error: Error?) { throw IllegalStateException("closed: ${error?.message}") }
        override fun ࠚ() {}
        override fun щ(params: PrivacySheetParams?) {}
        override fun ಶ(event: BrokenCreativeEvent?) {}
        override fun ቼ(error: Error?) {}
    }

    @Test
    fun aTaskRunsItsStep() {
        // The three runs append to calls in this order: the AdView step, then "click Browser" from
        // the component's toString, then "animated" from the callback.
        AdViewTask2(adView).run()
        FullScreenClickTask(fullScreenAd, SystemComponent.Browser, ClickData()).run()
        // A zero-length linear timing with an empty list is enough for the fake, which ignores the
        // params and only calls the callback.
        AdViewAnimationTask(adView, AnimationParams(linearTiming(), emptyList())) { calls += "animated" }.run()
        assertEquals(listOf("adView step", "click Browser", "animated"), calls)
    }

    @Test
    fun aTaskWhoseStepThrowsReportsTheErrorInsteadOfCrashing() {
        // Clearing the log first makes index 0 the entry from FullScreenErrorTask and index 1 the
        // entry from AdViewTask2.
        ShadowLog.clear()
        FullScreenErrorTask(fullScreenAd, Error("no fill")).run()
        // A null view makes the step throw NullPointerException. The test expects that exception
        // to be logged as the entry's throwable, not thrown out of run().
        AdViewTask2(null).run()
        val logged = ShadowLog.getLogsForTag(ErrorLogger.TAG)
        assertEquals("closed: no fill", logged[0].msg)
        assertTrue(logged[1].throwable is NullPointerException)
    }

    @Test
    fun listenerHelpersForwardToTheListenerAndRejectAMissingAd() {
        val seen = mutableListOf<String>()
        val viewListener = object : SimpleAdViewListener {
            override fun onAdClicked(ad: AdView, systemComponent: SystemComponent, clickData: ClickData) {
                seen += "view click $systemComponent"
            }
        }
        val screenListener = object : SimpleFullScreenAdListener {
            override fun onAdFailToShow(ad: FullScreenAd, error: Error) { seen += "screen ${error.message}" }
        }
        AdViewListenerNotifier.notifyAdClicked(viewListener, adView, SystemComponent.Store, ClickData())
        FullScreenAdCallbacks.notifyAdFailToShow(screenListener, fullScreenAd, Error("expired"))
        assertEquals(listOf("view click Store", "screen expired"), seen)
        // runCatching only records that the call failed. The type of exception is not checked,
        // just that a null ad is refused.
        assertTrue(runCatching { AdViewListenerNotifier.validateAdAndError(viewListener, adView, null) }.isFailure)
        assertTrue(runCatching { FullScreenAdCallbacks.checkAd(screenListener, null) }.isFailure)
    }

    @Test
    fun safeHelpersAnswerFalseOrTheDefaultWhenTheStepFails() {
        // TaskManager that throws on every execute and schedule call, standing in for a manager
        // that has shut down.
        val failing = object : TaskManager {
            override fun execute(task: Runnable) = throw IllegalStateException("shut down")
            override fun schedule(task: Runnable, delayMs: Long) = throw IllegalStateException("shut down")
        }
        // tryExecute is expected to swallow the exception and return false, while scheduleNow lets
        // it reach the caller.
        assertFalse(TaskManagerUtils.tryExecute(failing, Runnable {}))
        assertTrue(runCatching { TaskManagerUtils.scheduleNow(failing, Runnable {}) }.isFailure)

        val data = DataRetriever(mapOf("count" to "3"))
        // The key exists but the mapper throws, so the default -1 comes back.
        assertEquals(-1, DataRetrieverUtils.getMappedOrDefault(data, "count", -1) { throw IllegalArgumentException() })
        // For a missing key the result is null: neither the default -1 nor the mapper's "mapped
        // ..." text is returned.
        assertNull(DataRetrieverUtils.getMappedOrDefault(data, "missing", -1) { "mapped $it" })
        // The stored string "3" is read back as the Int 3.
        assertEquals(3, DataRetrieverUtils.getInteger(data, "count"))
        assertNull(DataRetrieverUtils.getBooleanOrNull(data, "missing"))

        val builder = InitRequest.newBuilder()
        // A non-string value makes executeSafely return false. Only the later string call is
        // expected to set hwv on the shared builder.
        assertFalse(SetHwvExecutable(builder).executeSafely(42))
        assertTrue(SetHwvExecutable(builder).executeSafely("hw-1"))
        assertEquals("hw-1", builder.build().hwv)
    }

    @Test
    fun networkRegistryTaskRegistersTheAppKeyAndTellsTheCallback() {
        val told = mutableListOf<String>()
        // The callback records the key it is given, and the registry must report the same key as
        // registered.
        NetworkRegistryTask(RuntimeEnvironment.getApplication(), "key-1", NetworkRegistryCallback { told += it }).run()
        assertTrue(NetworkRegistry.isRegistered("key-1"))
        assertEquals(listOf("key-1"), told)
    }

    /**
     * Zero duration with linear easing is the simplest timing the AnimationParams constructor
     * accepts here.
     */
    private fun linearTiming() = io.bidmachine.rendering.model.animation.AnimationTiming(
        io.bidmachine.rendering.model.animation.easing.AnimationEasing.Linear,
        kotlin.time.Duration.ZERO,
    )
}
