package com.unity3d.ads

import android.content.Context
import android.os.Looper
import com.unity3d.services.ads.UnityAdsImplementation
import gatewayprotocol.v1.ErrorOuterClass.PublicErrorCode
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardedOffersAdTest {
    private val context: Context = RuntimeEnvironment.getApplication()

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

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun load(placementId: String): Pair<RewardedOffersAd?, UnityAdsError?> {
        var answer: Pair<RewardedOffersAd?, UnityAdsError?>? = null
        RewardedOffersAd.load(LoadConfiguration(placementId)) { ad, error -> answer = ad to error }
        idle()
        return answer!!
    }

    @Test
    fun loadedAdShowsStartedThenCompletedAndCannotBeShownAgain() {
        val (ad, error) = load("rewarded")
        assertNull(error)
        val listener = Recorder()

        ad!!.show(context, ShowConfiguration("reward-1"), listener)
        idle()
        assertEquals(listOf("started", "completed:COMPLETED"), listener.events)

        // The second show finds no loaded ad (NOT_READY), which reaches the listener as SHOW_INTERNAL.
        ad.show(context, null, listener)
        idle()
        assertEquals("failed:${PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL.number}", listener.events.last())
    }

    @Test
    fun failingLoadAnswersTheError() {
        val (ad, error) = load(" ")
        assertNull(ad)
        assertEquals(PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_INVALID_ARGUMENT.number, error!!.code)
    }

    @Test
    fun listenerThrowingOnLoadGetsInitUnknown() {
        val answers = mutableListOf<Pair<RewardedOffersAd?, UnityAdsError?>>()
        RewardedOffersAd.load(LoadConfiguration("rewarded")) { ad, error ->
            answers += ad to error
            if (ad != null) throw IllegalStateException("publisher bug")
        }
        idle()
        assertEquals(2, answers.size)
        assertNotNull(answers[0].first)
        val error = answers[1].second!!
        assertEquals(PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN.number, error.code)
        assertTrue(error.message.endsWith("publisher bug"))
    }

    @Test
    fun expiredAdFiresOnAdExpiredOnceAndItsShowFailsExpired() {
        val (ad, _) = load("rewarded")
        var expired = 0
        // Set after load: the listener is read when the ad expires.
        ad!!.onAdExpired = AdExpiredListener { expired++ }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnityAdsImplementation.AD_LIFETIME_MS + 1))
        assertEquals(1, expired)

        val listener = Recorder()
        ad.show(context, null, listener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(UnityAdsImplementation.AD_LIFETIME_MS))
        assertEquals(listOf("failed:${PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED.number}"), listener.events)
        assertEquals(1, expired)
    }
}
