/*
 * Covers the rewarded offers ad API end to end on Robolectric. It checks loading through a
 * callback, showing in the FullScreenWebViewDisplay activity, completion when that activity
 * finishes, and relaunch of the display when it is destroyed from outside. Recovery is switched
 * per show by replacing the feature flags of the SessionRepository found in the service registry;
 * with recovery on, the show starts AdTaskRemovalDetectionService. Each step idles the main
 * looper, because load answers, show events and expiry all arrive there, and Recorder keeps the
 * show events in order.
 */
package com.unity3d.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.unity3d.ads.adplayer.AdTaskRemovalDetectionService
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.core.data.repository.FeatureFlags
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import gatewayprotocol.v1.ErrorOuterClass.PublicErrorCode
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RewardedOffersAdTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * A resumed activity to show from; the recovery test pauses and later resumes it so that it
     * comes back to the front.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup()

    private class Recorder : RewardedOffersShowListener {
        val events = mutableListOf<String>()

        override fun onClicked(ad: RewardedOffersAd) {
            events += "clicked"
        }

        override fun onStarted(ad: RewardedOffersAd) {
            events += "started"
        }

        override fun onCompleted(ad: RewardedOffersAd, state: ShowFinishState) {
            events += "completed:$state"
        }

        override fun onFailed(ad: RewardedOffersAd, error: UnityAdsError) {
            events += "failed:${error.code}"
        }
    }

    /**
     * Runs every due message on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun load(placementId: String): Pair<RewardedOffersAd?, UnityAdsError?> {
        var answer: Pair<RewardedOffersAd?, UnityAdsError?>? = null
        RewardedOffersAd.load(LoadConfiguration(placementId)) { ad, error -> answer = ad to error }
        idle()
        // Throws if the callback was not called while idling, so the load has to answer on the
        // main looper.
        return answer!!
    }

    // Shows on the host activity with display recovery on or off, and returns the display the show opened.
    private fun showDisplay(ad: RewardedOffersAd, recover: Boolean, listener: Recorder): ActivityController<FullScreenWebViewDisplay> {
        // The flags are replaced before every show, so each test chooses recovery on or off for
        // that show.
        ServiceProvider.getRegistry().resolveService<SessionRepository>(ServiceKey(instanceClass = SessionRepository::class))
            .featureFlags = FeatureFlags(recoverFullscreenDisplayEnabled = recover)
        ad.show(host.get(), ShowConfiguration("reward-1"), listener)
        idle()
        // The start is reported once, before the display activity exists.
        assertEquals(listOf("started"), listener.events)
        // The display is started from the application context, so its intent is read from the
        // app's shadow and then built into a live activity.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(FullScreenWebViewDisplay::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(FullScreenWebViewDisplay::class.java, intent).setup()
    }

    private fun finish(display: ActivityController<FullScreenWebViewDisplay>) {
        // Calling finish() before destroying makes the end the display's own, which completes the
        // show; a destroy without it counts as an outside destroy.
        display.get().finish()
        display.pause().stop().destroy()
        idle()
    }

    private fun diagnosed(text: String) = ShadowLog.getLogsForTag("UnityAds").any { text in it.msg }

    @Test
    fun showOpensTheDisplayWithoutRecovererAndCompletesWhenItFinishes() {
        val ad = load("rewarded").first!!
        val listener = Recorder()
        val display = showDisplay(ad, recover = false, listener)
        // With recovery off, the show starts no service.
        assertNull(shadowOf(context).nextStartedService)

        finish(display)
        // Finishing the display reports completion with the state COMPLETED.
        assertEquals(listOf("started", "completed:COMPLETED"), listener.events)

        // The second show finds no loaded ad (NOT_READY), which reaches the listener as SHOW_INTERNAL.
        ad.show(context, null, listener)
        idle()
        assertEquals("failed:${PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL.number}", listener.events.last())
    }

    @Test
    fun displayDestroyedFromOutsideIsRelaunchedAndFinishingItCompletesTheShow() {
        val listener = Recorder()
        val display = showDisplay(load("rewarded").first!!, recover = true, listener)
        // The host pauses as the display comes to the front. Then the display pauses, the host
        // resumes and the display is destroyed without finishing, which is the outside destroy
        // that triggers a relaunch.
        host.pause()

        // Destroyed without finishing, the host coming back in front.
        display.pause()
        host.resume()
        display.stop().destroy()
        idle()
        // The relaunch is a new display intent, and building it attaches the running show again.
        val relaunched = Robolectric.buildActivity(FullScreenWebViewDisplay::class.java, shadowOf(context).nextStartedActivity).setup()
        idle()
        // Success can be seen only in the diagnostic logged under the UnityAds tag.
        assertTrue(diagnosed("native_show_display_recovery_success"))

        finish(relaunched)
        // The listener never sees the relaunch: it gets only one start and one completion.
        assertEquals(listOf("started", "completed:COMPLETED"), listener.events)
        // Ending the show stops the task-removal service.
        assertEquals(AdTaskRemovalDetectionService::class.java.name, shadowOf(context).nextStoppedService.component!!.className)
    }

    @Test
    fun afterTaskRemovalTheDestroyedDisplayIsNotRelaunched() {
        val display = showDisplay(load("rewarded").first!!, recover = true, Recorder())
        // The service started for the show is created and told that the task was removed, as the
        // system would do.
        Robolectric.buildService(AdTaskRemovalDetectionService::class.java, shadowOf(context).nextStartedService).create().get()
            .onTaskRemoved(null)

        display.pause().stop().destroy()
        idle()
        // The destroy is then refused with the reason task_removed, and no display is started
        // again.
        assertTrue(diagnosed("tags={reason=task_removed}"))
        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test
    fun failingLoadAnswersTheError() {
        // A blank placement id fails the load with invalid argument and returns no ad.
        val (ad, error) = load(" ")
        assertNull(ad)
        assertEquals(PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_INVALID_ARGUMENT.number, error!!.code)
    }

    @Test
    fun listenerThrowingOnLoadGetsInitUnknown() {
        val answers = mutableListOf<Pair<RewardedOffersAd?, UnityAdsError?>>()
        // The callback gets the ad first; after it throws, the callback is called a second time
        // with an error.
        RewardedOffersAd.load(LoadConfiguration("rewarded")) { ad, error ->
            answers += ad to error
            if (ad != null) throw IllegalStateException("publisher bug")
        }
        idle()
        assertEquals(2, answers.size)
        assertNotNull(answers[0].first)
        val error = answers[1].second!!
        assertEquals(PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN.number, error.code)
        // The error message ends with the thrown exception's message.
        assertTrue(error.message.endsWith("publisher bug"))
    }

    @Test
    fun expiredAdFiresOnAdExpiredOnceAndItsShowFailsExpired() {
        val (ad, _) = load("rewarded")
        var expired = 0
        // Set after load: the listener is read when the ad expires.
        ad!!.onAdExpired = AdExpiredListener { expired++ }

        // Moving the clock one millisecond past the ad lifetime fires the expiry once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnityAdsImplementation.AD_LIFETIME_MS + 1))
        assertEquals(1, expired)

        val listener = Recorder()
        ad.show(context, null, listener)
        // Another full lifetime of idling fires no second expiry, and the show fails with
        // SHOW_EXPIRED instead of starting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnityAdsImplementation.AD_LIFETIME_MS))
        assertEquals(listOf("failed:${PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED.number}"), listener.events)
        assertEquals(1, expired)
    }
}
