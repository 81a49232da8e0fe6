/*
 * Exercises the engaged-click detector on Robolectric's paused main looper. An expand or collapse
 * starts a report that fires only after the 1,000 ms interaction window. The report is delivered
 * as an engaged_click_context struct through the tracking object to adCallback, which keeps each
 * context map. Timers run only when idle advances the looper clock, so each test controls time
 * exactly. An external navigation drops reports that are still waiting.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.webkit.WebView
import com.google.protobuf.Value
import io.bidmachine.EngagedClickTrackingObjectImpl
import io.bidmachine.iab.mraid.MraidWebViewController
import io.bidmachine.rendering.model.ClickData
import io.bidmachine.rendering.model.engagedclick.CreativeProfile
import io.bidmachine.rendering.model.engagedclick.CreativeProfileInfo
import io.bidmachine.rendering.model.engagedclick.EngagedClickParams
import io.bidmachine.rendering.model.engagedclick.ProfileSource
import io.bidmachine.unified.UnifiedAdCallback
import io.bidmachine.util.SystemComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class EngagedClickDetectorTest {

    private val contexts = mutableListOf<Map<String, Value>>()
    private val adCallback = object : UnifiedAdCallback {
        override fun onAdClicked(systemComponent: SystemComponent?, clickData: ClickData?) {}
        override fun onEngagedClick(context: Map<String, Value>) {
            contexts += context
        }
    }
    /**
     * The window is 1,000 ms and there is no visual config, so reports carry no diff scores; the
     * profile is interactive HTML from an ADM hint, and the context strings must echo both values.
     */
    private val detector = EngagedClickDetector.create(
        EngagedClickParams(
            interactionWindowMs = 1_000,
            visualConfig = null,
            creativeProfileInfo = CreativeProfileInfo(CreativeProfile.INTERACTIVE_HTML, ProfileSource.ADM_HINT),
            engagedClickTrackingObject = EngagedClickTrackingObjectImpl(adCallback),
        ),
        MraidWebViewController(WebView(RuntimeEnvironment.getApplication())),
    )

    /**
     * Releasing after each test keeps timers posted to the shared main looper from running in
     * later tests.
     */
    @After
    fun release() = detector.release()

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun anExpandIsReportedAsAStructOnceTheWindowHasPassed() {
        detector.onExpand()
        // 900 ms is still inside the window, so nothing is reported; 200 ms more brings the clock
        // to 1,100 ms, past the window.
        idle(900)
        assertTrue(contexts.isEmpty())
        idle(200)
        assertEquals(1, contexts.size)
        val fields = contexts[0].getValue("engaged_click_context").structValue.fieldsMap
        assertEquals("expand", fields.getValue("action").stringValue)
        assertEquals("interactive_html", fields.getValue("creative_profile").stringValue)
        assertEquals("adm_hint", fields.getValue("profile_source").stringValue)
        // The duration is at least the window, because the report cannot fire earlier.
        assertTrue(fields.getValue("interaction_duration_ms").numberValue >= 1_000.0)
        assertTrue("no diff scores without a visual check", "diff_score" !in fields && "ambient_diff" !in fields)
        // Another 5 s of idling proves the report fires once and does not repeat.
        idle(5_000)
        assertEquals(1, contexts.size)
    }

    @Test
    fun anExternalNavigationCancelsTheWaitingReports() {
        detector.onExpand()
        detector.onCollapse()
        // At 500 ms both waiting reports are mid-window when the navigation arrives.
        idle(500)
        detector.onExternalNavigation("https://example.com")
        idle(5_000)
        assertTrue(contexts.isEmpty())
        // A collapse after the navigation starts a fresh report, so the detector keeps working
        // after cancelling; only its collapse action appears.
        detector.onCollapse()
        idle(1_100)
        assertEquals(listOf("collapse"), contexts.map { it.getValue("engaged_click_context").structValue.fieldsMap.getValue("action").stringValue })
    }
}
