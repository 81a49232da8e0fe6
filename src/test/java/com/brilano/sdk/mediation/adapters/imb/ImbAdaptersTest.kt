/*
 * Loads and shows InMobi-backed interstitial and rewarded ads through the mediation layer under
 * Robolectric. place() registers an AdSourceStrategy source that names an adapter class in this
 * package along with its server extras. The ad is then loaded either through ATInterstitial or
 * through MediationHost, and a recording listener that implements both callback interfaces keeps
 * the events in order. Showing starts InMobiAdActivity, which viewTapAndClose opens, clicks and
 * destroys, so the click and close callbacks arrive before the recorded sequence is compared.
 */
package com.brilano.sdk.mediation.adapters.imb

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATNetworkConfirmInfo
import com.brilano.sdk.core.api.AdError
import org.robolectric.RuntimeEnvironment
import com.brilano.sdk.interstitial.api.ATInterstitial
import com.brilano.sdk.interstitial.api.ATInterstitialExListener
import com.brilano.sdk.standin.AdSourceStrategy
import com.brilano.sdk.standin.MediationHost
import com.inmobi.ads.rendering.InMobiAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ImbAdaptersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The adapter is located by its class name, built from the package prefix plus the simple name
     * given; the extras are the settings the adapter reads, such as app_id and unit_id.
     */
    private fun place(placement: String, adapter: String, extra: Map<String, Any>) =
        AdSourceStrategy.put(placement, AdSourceStrategy.Source(
            "com.brilano.sdk.mediation.adapters.imb.$adapter", extra, 3, "Inmobi", 1.2, false))

    /** Opens the ad Activity the InMobi stand-in started, taps it, then closes it. */
    private fun viewTapAndClose() {
        // The ad activity is started from the application context, so the next started activity is
        // read from the app's shadow rather than from the host activity.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(InMobiAdActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(InMobiAdActivity::class.java, intent).setup()
        // Clicks the first child of the content frame, which is the ad's root view, so that the ad
        // reports a click.
        controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).performClick()
        controller.get().finish()
        // Running pause, stop and destroy after finish() ends the ad and produces the close
        // callback.
        controller.pause().stop().destroy()
    }

    /**
     * Both listener shapes record the same names, so one expected list fits ATInterstitial and
     * MediationHost alike; only the interstitial show appends the network placement id.
     */
    private class Events : ATInterstitialExListener, MediationHost.Events {
        val calls = ArrayList<String>()
        var error: AdError? = null
        var rewardInfo: ATAdInfo? = null
        override fun onInterstitialAdLoaded() { calls += "loaded" }
        override fun onInterstitialAdLoadFail(adError: AdError) { calls += "loadFail"; error = adError }
        override fun onInterstitialAdClicked(adInfo: ATAdInfo) { calls += "click" }
        override fun onInterstitialAdShow(adInfo: ATAdInfo) { calls += "show:" + adInfo.networkPlacementId }
        override fun onInterstitialAdClose(adInfo: ATAdInfo) { calls += "close" }
        override fun onInterstitialAdVideoStart(adInfo: ATAdInfo) {}
        override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo) {}
        override fun onInterstitialAdVideoError(adError: AdError) { calls += "showFail" }
        override fun onInterstitialAdReward(adInfo: ATAdInfo) {}
        override fun onDeeplinkCallback(adInfo: ATAdInfo, isSuccess: Boolean) {}
        override fun onDownloadConfirm(context: Context, adInfo: ATAdInfo, info: ATNetworkConfirmInfo) {}
        override fun onLoaded() { calls += "loaded" }
        override fun onLoadFailed(error: AdError) { calls += "loadFail"; this.error = error }
        override fun onShow(info: ATAdInfo) { calls += "show" }
        override fun onClick(info: ATAdInfo) { calls += "click" }
        override fun onClose(info: ATAdInfo) { calls += "close" }
        override fun onShowFailed(error: AdError) { calls += "showFail" }
        override fun onVideoStart(info: ATAdInfo) {}
        override fun onVideoEnd(info: ATAdInfo) { calls += "end" }
        override fun onReward(info: ATAdInfo) { calls += "reward"; rewardInfo = info }
    }

    @Test
    fun interstitialLoadsShowsAndIsDestroyedOnClose() {
        place("imb_inter", "ImbInterstitialAdapter", mapOf("app_id" to "acc-1", "unit_id" to "1234567"))
        val events = Events()
        val ad = ATInterstitial(activity, "imb_inter")
        ad.setAdListener(events)
        ad.load()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded"), events.calls)
        assertTrue(ad.isAdReady)
        val info = ad.checkAdStatus().atTopAdInfo
        // The reported network placement id is the unit_id extra.
        assertEquals("1234567", info.networkPlacementId)
        assertNotNull(info.extInfoMap!!["creative_id"])

        ad.show(activity, "")
        viewTapAndClose()
        ShadowLooper.idleMainLooper()
        // The show carries unit_id 1234567, and the click and close follow in that order.
        assertEquals(listOf("loaded", "show:1234567", "click", "close"), events.calls)
        // After the close, the ad is no longer ready.
        assertFalse(ad.isAdReady)
    }

    @Test
    fun rewardedShowsAndDeliversTheRewardWithItsRewardInfo() {
        place("imb_rv", "ImbRewardedVideoAdapter", mapOf("app_id" to "acc-1", "unit_id" to "7654321"))
        val events = Events()
        val host = MediationHost(activity, "imb_rv", events)
        host.load(null)
        ShadowLooper.idleMainLooper()
        assertTrue(host.isReady)
        host.show(activity)
        viewTapAndClose()
        ShadowLooper.idleMainLooper()
        // Video end and reward both arrive before the close.
        assertEquals(listOf("loaded", "show", "click", "end", "reward", "close"), events.calls)
        // The reward details sit under the at_reward_info key of the ad info's extra map.
        @Suppress("UNCHECKED_CAST")
        val reward = events.rewardInfo!!.extInfoMap!!["at_reward_info"] as Map<String, Any>
        val unlocked = reward["inmobi_reward_map"] as Map<*, *>
        // unit_id "7654321" was given as a string and comes back as the Long 7654321L, so the
        // comparison needs the L suffix.
        assertEquals(7654321L, unlocked["placementId"])
        assertFalse(host.isReady)
    }

    @Test
    fun missingAppIdOrUnitIdFailsTheLoadWithItsMessage() {
        // Each source lacks one of the two required extras: the interstitial has no unit_id, and
        // the rewarded source has no app_id.
        place("imb_no_unit", "ImbInterstitialAdapter", mapOf("app_id" to "acc-1"))
        place("imb_no_app", "ImbRewardedVideoAdapter", mapOf("unit_id" to "99"))
        val inter = Events()
        ATInterstitial(activity, "imb_no_unit").apply { setAdListener(inter) }.load()
        val rewarded = Events()
        MediationHost(activity, "imb_no_app", rewarded).load(null)
        ShadowLooper.idleMainLooper()
        // Both paths fail the load with the same platform message and record nothing else.
        for (events in listOf(inter, rewarded)) {
            assertEquals(listOf("loadFail"), events.calls)
            assertEquals("inmobi account_id or unit_id is empty!", events.error!!.platformMSG)
        }
    }
}
