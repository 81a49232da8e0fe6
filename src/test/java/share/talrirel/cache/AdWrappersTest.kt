/*
 * Tests the interstitial, banner and native ad wrappers under Robolectric, each wired to an
 * AdRecorder. AdSourceStrategy.put registers a source for a placement before loading. Shared
 * preferences named ad_price supply the prices the wrappers look up when a load reports none.
 * Calls go load then show, with the main looper idled in between so posted callbacks arrive, and
 * await is used where work may finish off the main thread. Assertions check the event sequence,
 * the map each event carries and where views are mounted.
 */
package share.talrirel.cache

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.brilano.sdk.banner.api.ATBannerView
import com.brilano.sdk.interstitial.api.ATInterstitial
import com.brilano.sdk.interstitial.api.ATInterstitialExListener
import org.robolectric.RuntimeEnvironment
import com.brilano.sdk.debug.R
import com.brilano.sdk.nativead.api.ATNativeView
import com.brilano.sdk.standin.AdSourceStrategy
import com.brilano.sdk.standin.StandInInterstitialAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdWrappersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Builds a strategy source with the given price, firm id and name; express defaults to false.
     */
    private fun source(ecpm: Double, firm: Int = 0, name: String = "standin", express: Boolean = false) =
        AdSourceStrategy.Source(StandInInterstitialAdapter::class.java.name, emptyMap(), firm, name, ecpm, express)

    /**
     * The listener is set before create, and the layer string is built from the placement.
     */
    private fun interstitial(placement: String, rec: AdRecorder) = TopOnInterstitialAd().apply {
        configure("ad:layer_p_$placement", placement, "key_$placement", "", false, false, null)
        adListener = rec
        create(activity)
    }

    @Test
    fun interstitialLoadsShowsOnAnActivityAndCloses() {
        AdSourceStrategy.put("inter_a", source(2.5, 12, "Unity"))
        val rec = AdRecorder()
        val ad = interstitial("inter_a", rec)
        ad.loadAd()
        ShadowLooper.idleMainLooper()
        // One load gives exactly one loaded event, not from cache.
        assertEquals(listOf("loaded:false"), rec.names())
        assertTrue(ad.isAdReady)
        assertEquals(12, ad.networkFirmId)
        val loaded = rec.map("loaded:false")!!
        // source is the lowercased network name, lid is empty here, and ecpm is the source price
        // as a Double.
        assertEquals(mapOf("mid" to "inter_a", "source" to "unity", "lid" to "", "type" to "Inter", "ecpm" to 2.5), loaded)

        ad.show(activity, "", null)
        // The shown interstitial is a dialog, and the test reaches it through the shadow.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // While it is on screen, another interstitial is blocked.
        AdSourceStrategy.put("inter_b", source(1.0))
        val other = interstitial("inter_b", AdRecorder())
        other.loadAd()
        ShadowLooper.idleMainLooper()
        other.show(activity, "x", null)
        // The blocked show opens no dialog, so the latest dialog is unchanged.
        assertSame(dialog, ShadowDialog.getLatestDialog())

        // Clicking the dialog's first content child and then dismissing it produce clicked and
        // then closed.
        dialog.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0).performClick()
        dialog.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded:false", "shown", "clicked", "closed"), rec.names())
        val shown = rec.map("shown")!!
        // An empty scenario becomes the pos id less its prefix.
        assertEquals("inter_a", shown["scenario"])
        // Click and close reuse the shown map unchanged.
        assertEquals(shown, rec.map("clicked"))
        assertEquals(shown, rec.map("closed"))
        // A shown interstitial is no longer ready.
        assertFalse(ad.isAdReady)
        // Closed, the other one may show now.
        other.show(activity, "x", null)
        assertTrue(ShadowDialog.getLatestDialog() !== dialog)
    }

    @Test
    fun interstitialLoadFailuresReachOnAdLoadFailed() {
        val rec = AdRecorder()
        // An empty placement fails at once with the error map checked below.
        interstitial("", rec).loadAd()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loadFailed"), rec.names())
        assertEquals(mapOf("message" to "3001", "error" to "placementId is empty"), rec.map("loadFailed"))

        // A network's failure also names the network.
        AdSourceStrategy.put("inter_imb", AdSourceStrategy.Source(
            "com.brilano.sdk.mediation.adapters.imb.ImbInterstitialAdapter", mapOf("app_id" to "acc"), 3, "Inmobi", 1.0, false))
        val rec2 = AdRecorder()
        interstitial("inter_imb", rec2).loadAd()
        ShadowLooper.idleMainLooper()
        // The failing network's name appears lowercased as source.
        assertEquals("inmobi", rec2.map("loadFailed")!!["source"])
    }

    @Test
    fun interstitialLoadWithNoTopAdLooksItsPriceUp() {
        // commit writes synchronously, so the price is stored before the load reads it.
        app.getSharedPreferences("ad_price", Context.MODE_PRIVATE).edit().putFloat("inter_np", 2.0f).commit()
        val rec = AdRecorder()
        val ad = interstitial("inter_np", rec)
        // The SDK reports a load while it holds no top ad, so the callback carries no price.
        val sdk = TopOnInterstitialAd::class.java.getDeclaredField("interstitial").apply { isAccessible = true }.get(ad)
        val sdkListener = ATInterstitial::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(sdk)
        (sdkListener as ATInterstitialExListener).onInterstitialAdLoaded()
        AdRecorder.await { rec.names().contains("loaded:false") }
        // The stored 2.0f comes back as the Double 2.0.
        assertEquals(2.0, rec.map("loaded:false")!!["ecpm"])
    }

    @Test
    fun bannerLoadsAtThePositionsSizeWithItsQueriedPriceAndMountsInTheContainer() {
        app.getSharedPreferences("ad_price", Context.MODE_PRIVATE).edit().putFloat("banner_a", 1.5f).commit()
        val rec = AdRecorder()
        val banner = ToponBannerAd().apply {
            configure("ad:layer_p_home_feed", "banner_a", "k", "home_feed", false, false, null)
            adListener = rec
            create(activity)
        }
        banner.loadAd()
        // For this position the width is the screen width less 32 dp, and the height is a third of
        // it. For example, 1080 px at density 2 gives 1080 - 64 = 1016 wide and 1016 / 3 = 338
        // high.
        val width = activity.resources.displayMetrics.widthPixels - ProcessUtil.dpToPx(32f)
        assertEquals(width, banner.localExtra["key_width"])
        assertEquals(width / 3, banner.localExtra["key_height"])
        AdRecorder.await { rec.names().contains("loaded:false") }
        // The stand-in reports no price, so the wrapper queried it.
        assertEquals(1.5, rec.map("loaded:false")!!["ecpm"])
        assertEquals("Banner", rec.map("loaded:false")!!["type"])

        // Showing adds the wrapper's bannerView as the container's first child at the same size,
        // and reports show with the given scenario.
        banner.showInContainer(container, "home", null)
        ShadowLooper.idleMainLooper()
        val view = container.getChildAt(0) as ATBannerView
        assertSame(banner.bannerView, view)
        assertEquals(width, view.layoutParams.width)
        assertEquals(width / 3, view.layoutParams.height)
        assertTrue(rec.names().contains("show"))
        assertEquals("home", rec.map("show")!!["scenario"])

        // A banner configured with game_loading gets no size extras, and its view gets
        // match_parent by wrap_content params (-1 and -2).
        val game = ToponBannerAd().apply {
            configure("p", "banner_b", "k", "game_loading", false, false, null)
            create(activity)
        }
        game.loadAd()
        assertNull(game.localExtra["key_width"])
        assertEquals(-1, game.bannerView!!.layoutParams.width)
        assertEquals(-2, game.bannerView!!.layoutParams.height)
    }

    @Test
    fun bannerIsReleasedOnDetachUnlessInARecyclerView() {
        AdSourceStrategy.put("banner_c", source(1.0))
        // Loads and mounts a banner, optionally marked as attached to a RecyclerView before
        // loading.
        fun mounted(inRecycler: Boolean) = ToponBannerAd().apply {
            configure("p", "banner_c", "k", "other", false, false, null)
            create(activity)
            if (inRecycler) onRecyclerViewAttached()
            loadAd()
            ShadowLooper.idleMainLooper()
            showInContainer(container, "s", null)
            ShadowLooper.idleMainLooper()
        }
        val plain = mounted(false)
        val view = plain.bannerView!!
        assertTrue(plain.isAdReady)
        container.removeAllViews()
        // Removing the plain banner from its container releases it, so its view is no longer
        // ready.
        assertFalse(view.checkAdStatus().isReady)

        val recycled = mounted(true)
        container.removeAllViews()
        // The banner marked for a RecyclerView stays ready after it is detached.
        assertTrue(recycled.isAdReady)
    }

    @Test
    fun bannerShownFromAWorkerThreadMountsOnTheMainThread() {
        AdSourceStrategy.put("banner_d", source(1.0))
        val banner = ToponBannerAd().apply {
            configure("p", "banner_d", "k", "other", false, false, null)
            create(activity)
            loadAd()
        }
        ShadowLooper.idleMainLooper()
        // The show call comes from another thread, and the view must still end up in the
        // container; await idles the main looper until the child appears.
        val worker = Thread { banner.showInContainer(container, "s", null) }
        worker.start()
        worker.join()
        AdRecorder.await { container.childCount == 1 }
        assertSame(banner.bannerView, container.getChildAt(0))
    }

    @Test
    fun nativeLoadsAnswersFromTheCacheAndRendersIntoTheSelfRenderChild() {
        AdSourceStrategy.put("native_a", source(3.0, 2, "Admob"))
        val rec = AdRecorder()
        val ad = NativeAdAdapter().apply {
            configure("ad:layer_p_feed", "native_a", "k", "feed", false, false, null)
            adListener = rec
            create(activity)
        }
        // The first load goes through the network path after idling; the second is answered at
        // once from the cache as loaded:true.
        ad.loadAd()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("loaded:false"), rec.names())
        assertEquals(mapOf("mid" to "native_a", "source" to "admob", "lid" to "native_a", "type" to "Native", "ecpm" to 3.0),
            rec.map("loaded:false"))
        ad.loadAd()
        assertEquals(listOf("loaded:false", "loaded:true"), rec.names())
        assertTrue(ad.isAdReady)

        // The self-render layout is inflated and added to the test container, and the native view
        // is expected as its last child.
        val adContainer = LayoutInflater.from(activity).inflate(R.layout.adsdk_native_self_render, container, false) as FrameLayout
        container.addView(adContainer)
        ad.showAd(adContainer, "trending_feed")
        ShadowLooper.idleMainLooper()
        val nativeView = adContainer.getChildAt(adContainer.childCount - 1) as ATNativeView
        val selfRender = nativeView.getChildAt(0)
        assertEquals(R.id.topon_selfrender_view, selfRender.id)
        val title = selfRender.findViewById<TextView>(R.id.topon_native_title)!!
        assertEquals("Ad from Admob", title.text.toString())
        // Showing consumes the cached ad.
        assertFalse("shown, so no longer ready", ad.isAdReady)
        title.performClick()
        // Native records no shown event, only impression and then click.
        assertEquals(listOf("loaded:false", "loaded:true", "impression", "click"), rec.names())
        assertEquals("trending_feed", rec.map("click")!!["scenario"])

        ad.destroy()
        // destroy removes the ad from AdHolderCache under its placement and hash code.
        assertNull(AdHolderCache.find("native_a", ad.adHashCode))
    }
}
