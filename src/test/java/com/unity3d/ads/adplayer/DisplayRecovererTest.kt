/*
 * Exercises the display recoverer made by displayRecovererFactory on its own, without a real show.
 * The recoverer helper builds one from a SessionRepository with the chosen flags, an
 * ActivityTracker installed on the application, and a recording diagnostics sink.
 * handleExternalDestroy either starts a new FullScreenWebViewDisplay and waits for it to be
 * created, or refuses and returns false. The unconfined scope runs the call on the test thread up
 * to its first suspension, so the relaunch intent is already recorded when the test reads it.
 */
package com.unity3d.ads.adplayer

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import com.unity3d.ads.core.data.datasource.ActivityTracker
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FeatureFlags
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DisplayRecovererTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val diagnostics =
        object : SendDiagnosticEvent {
            override fun invoke(event: String, value: Double?, tags: Map<String, String>, adObject: AdObject?) {
                // Strips the common event prefix and appends the reason tag when one exists. For
                // example, "native_show_display_recovery_failure" with the reason
                // background_age_exceeded records "recovery_failure:background_age_exceeded".
                events += listOfNotNull(event.removePrefix("native_show_display_"), tags["reason"]).joinToString(":")
            }
        }
    /**
     * Installed on the application so the recoverer sees the lifecycle of the activities the tests
     * build.
     */
    private val tracker = ActivityTracker().also { it.install(app) }
    /**
     * Unconfined coroutines begin on the caller's thread, so async below runs until its first
     * suspension before it returns.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    /**
     * Cancels whatever the recoverer left running in the scope.
     */
    @After
    fun tearDown() = scope.cancel()

    private fun recoverer(opportunityId: String, flags: FeatureFlags = FeatureFlags(recoverFullscreenDisplayEnabled = true)) =
        displayRecovererFactory(SessionRepository(flags), tracker, diagnostics, app, tracker)(
            opportunityId,
            AdObject(opportunityId, "rewarded", null),
            AndroidShowOptions(mapOf("muted" to true)),
            scope,
        )

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun recovererInTimeRelaunchesTheDisplayWithItsExtras() {
        // With default flags recovery is off, and the factory returns no recoverer.
        assertNull(recoverer("opp-1", FeatureFlags()))
        val host = Robolectric.buildActivity(Activity::class.java).create()
        // The orientation is set before the host resumes, and the relaunch intent carries it; the
        // -9 default below makes an absent extra fail.
        host.get().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        host.start().resume()
        val recoverer = recoverer("opp-1")!!

        val recovered = scope.async { recoverer.handleExternalDestroy(false) }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FullScreenWebViewDisplay::class.java.name, intent.component!!.className)
        assertEquals("opp-1", intent.getStringExtra("opportunityId"))
        // Show options travel as JSON text.
        assertEquals("{\"muted\":true}", intent.getStringExtra("showOptions"))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, intent.getIntExtra("orientation", -9))
        assertTrue(intent.getBooleanExtra(DisplayRecoverer.EXTRA_RECOVERY_REATTACH, false))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION, intent.flags)
        // The call stays suspended until the relaunched display exists.
        assertFalse(recovered.isCompleted)

        // Creating the display from that intent resumes the call, which returns true.
        Robolectric.buildActivity(FullScreenWebViewDisplay::class.java, intent).create()
        assertTrue(recovered.getCompleted())
        assertEquals(listOf("external_destroy", "recovery_attempt", "recovery_success"), events)
    }

    @Test
    fun displayHiddenLongerThanTheLimitRefusesWithBackgroundAgeExceeded() {
        val recoverer = recoverer("opp-2")!!
        val display = Intent(app, FullScreenWebViewDisplay::class.java).putExtra("opportunityId", "opp-2")
        // The display runs and is then paused and stopped, so it counts as in the background.
        Robolectric.buildActivity(FullScreenWebViewDisplay::class.java, display).setup().pause().stop()
        // The clock moves one millisecond past the maximum background age.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DisplayRecoverer.DEFAULT_MAX_BACKGROUND_AGE_MS + 1))

        // runBlocking returns here because the refusal does not wait for any activity.
        assertFalse(runBlocking { recoverer.handleExternalDestroy(false) })
        assertEquals(listOf("external_destroy", "recovery_attempt", "recovery_failure:background_age_exceeded"), events)
    }
}
