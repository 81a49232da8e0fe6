/*
 * Drives the per-network ad test page of IntegrateStatusActivity through its load, ready and show
 * buttons, reading the page's log view after each step. openFormat opens the page for one network
 * and ad format the way a format row would, which also sets the SDK's debugger config. Every
 * button click idles the main looper so that log lines appear before they are checked.
 * Interstitial, native, rewarded video, banner and splash formats run through the real page, and
 * the last test drives SourceTestPresenter directly with recording fakes for its view and model.
 */
package com.brilano.sdk.debug.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.debug.AppHost
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.IntegrateStatusActivity
import com.brilano.sdk.debug.activity.SplashAdShowActivity
import com.brilano.sdk.debug.bean.AdFormat
import com.brilano.sdk.debug.bean.AdOperateFactory
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.LoadAdBean
import com.brilano.sdk.debug.bean.MediatedInfo
import com.brilano.sdk.debug.contract.sourcetest.SourceTestContract
import com.brilano.sdk.debug.contract.sourcetest.SourceTestPresenter
import com.brilano.sdk.nativead.api.ATNativeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SourceTestPageTest {
    private lateinit var page: IntegrateStatusActivity
    /**
     * Firm id 12 is the value that opening the page must pass into ATSDK's debugger config.
     */
    private val network = MediatedInfo.NetworkStatus(firmId = 12, name = "Unity")

    @Before
    fun openIntegrationCheck() {
        AppHost.start()
        AdOperateFactory.release() // static: test ads of earlier tests
        page = Robolectric.buildActivity(IntegrateStatusActivity::class.java).setup().get()
    }

    private fun str(id: Int, vararg args: Any) = page.getString(id, *args)

    private fun info(formatName: Int) = MediatedInfo.NetworkDebuggerInfo(str(formatName), "test", 2)

    /** Opens page 4 as a format row of page 3 does, and returns the page's log. */
    private fun openFormat(formatName: Int): TextView {
        // Each call opens a new page for the given format, so the returned log starts empty, as
        // the native part of the first test checks.
        page.showPage(IntegrateStatusActivity.TYPE_SOURCE_TEST, FoldItem(networkStatus = network, debuggerInfo = info(formatName)))
        ShadowLooper.idleMainLooper()
        return find(R.id.brilano_debug_tv_ad_log)
    }

    /**
     * Searches the whole activity window; !! fails the test at once when the view is absent.
     */
    private fun <T : View> find(id: Int): T = page.findViewById<T>(id)!!

    private fun click(id: Int) {
        find<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    /**
     * The load must log success, and a ready query after it must log true.
     */
    private fun loadAndCheckReady(log: TextView) {
        click(R.id.brilano_debug_btn_load_ad)
        assertTrue(log.text.contains(str(R.string.brilano_debug_debugger_load_ad_succeed)))
        click(R.id.brilano_debug_btn_is_ad_ready)
        assertTrue(log.text.contains(str(R.string.brilano_debug_debugger_is_ad_ready, "true")))
    }

    @Test
    fun interstitialAndNativeOfANetworkLoadBecomeReadyAndShow() {
        var log = openFormat(R.string.brilano_debug_network_interstitial)
        // Opening the page alone, before any load, has already set the network and the
        // interstitial type in the debugger config.
        assertEquals(12, ATSDK.getDebuggerConfig().networkFirmId)
        assertEquals(2, ATSDK.getDebuggerConfig().interstitialType)
        click(R.id.brilano_debug_btn_is_ad_ready)
        assertTrue(log.text.contains(str(R.string.brilano_debug_debugger_is_ad_ready, "false")))
        // Share sends the page's network and format lines.
        click(R.id.brilano_debug_iv_share)
        // Share starts a chooser, and the text to share sits in its EXTRA_INTENT.
        val shared = shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Unity"))
        loadAndCheckReady(log)
        click(R.id.brilano_debug_btn_show_ad)
        assertTrue(log.text.contains(str(R.string.brilano_debug_debugger_ad_impressed)))
        // The interstitial is shown as a dialog; dismissing it is what makes the page log the
        // close.
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        // Each log entry ends with a newline, so endsWith checks that the close is the last line
        // written.
        assertTrue(log.text.endsWith(str(R.string.brilano_debug_debugger_ad_closed) + "\n"))

        log = openFormat(R.string.brilano_debug_network_native)
        // The new native page has an empty log, even though the interstitial page logged several
        // lines.
        assertEquals("", log.text.toString())
        loadAndCheckReady(log)
        click(R.id.brilano_debug_btn_show_ad)
        val container = find<ViewGroup>(R.id.brilano_debug_fl_ad_show)
        assertEquals(View.VISIBLE, container.visibility)
        // The shown native ad is the container's first child and uses the page's own title view.
        val adView = container.getChildAt(0) as ATNativeView
        assertTrue(adView.findViewById<TextView>(R.id.brilano_debug_tv_native_title)!!.text.contains("standin"))
        assertTrue(log.text.contains(str(R.string.brilano_debug_debugger_ad_impressed)))
        // Back closes the shown ad before it leaves the page.
        page.onBackPressed()
        // After back, the container is hidden and emptied.
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
    }

    @Test
    fun rewardedVideoLogsEndRewardAndCloseInOrderAndBannerShowsInContainer() {
        val log = openFormat(R.string.brilano_debug_network_reward_video)
        loadAndCheckReady(log)
        click(R.id.brilano_debug_btn_show_ad)
        ShadowDialog.getLatestDialog().dismiss()
        ShadowLooper.idleMainLooper()
        // Only the log text after the impression is searched, so earlier lines cannot satisfy the
        // order check.
        val shown = log.text.toString().substringAfter(str(R.string.brilano_debug_debugger_ad_impressed))
        val order = listOf(R.string.brilano_debug_debugger_ad_video_end, R.string.brilano_debug_ad_rewarded, R.string.brilano_debug_debugger_ad_closed)
            .map { shown.indexOf(str(it)) }
        // order[0] >= 0 requires the video-end line, and equality with the sorted list then forces
        // the other two lines to be present and later. Indexes [3, 10, 20] pass, while [3, -1, 20]
        // sorts to [-1, 3, 20] and fails. The failure message prints the indexes.
        assertTrue(order.toString(), order[0] >= 0 && order == order.sorted())

        val bannerLog = openFormat(R.string.brilano_debug_network_banner)
        loadAndCheckReady(bannerLog)
        click(R.id.brilano_debug_btn_show_ad)
        // The banner goes straight into the page's container as its single child, with no dialog.
        assertEquals(1, find<ViewGroup>(R.id.brilano_debug_fl_ad_show).childCount)
        assertTrue(bannerLog.text.contains(str(R.string.brilano_debug_debugger_ad_impressed)))
    }

    @Test
    fun splashStartsItsShowScreenWhichLogsToThePageUntilDismissed() {
        val log = openFormat(R.string.brilano_debug_network_splash)
        loadAndCheckReady(log)
        click(R.id.brilano_debug_btn_show_ad)
        // Showing a splash starts SplashAdShowActivity and passes the placement id as an extra.
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(SplashAdShowActivity::class.java.name, intent.component?.className)
        assertEquals("brilano_debug_splash", intent.getStringExtra("placementId"))

        System.gc() // the page's log callback is held weakly by the helper
        // Creating the splash screen shows the ad, and its impression is logged back into the
        // page's log.
        val splash = Robolectric.buildActivity(SplashAdShowActivity::class.java, intent).setup().get()
        assertTrue(log.text.endsWith(str(R.string.brilano_debug_debugger_ad_impressed) + "\n"))
        // Five seconds of main-looper time let the splash close itself: the close is logged and
        // the screen finishes.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(log.text.endsWith(str(R.string.brilano_debug_debugger_ad_closed) + "\n"))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun loadWithoutPlacementLogsFailureAndWithoutFormatOnlyParamsError() {
        val logs = ArrayList<String>()
        val view = object : SourceTestContract.View {
            override fun showLog(msg: String) { logs.add(msg) }
            override fun bindLoadAdBean(loadAdBean: LoadAdBean) {}
        }
        // The model answers an empty placement id and no local extras for every format.
        val presenter = SourceTestPresenter(view, object : SourceTestContract.Model {
            override fun getPlacementId(adFormat: AdFormat) = ""
            override fun getLocalExtra(adFormat: AdFormat): Map<String, Any>? = null
        })
        // With an activity and an interstitial format the parameters are accepted, and loadAd then
        // fails because the placement id is empty.
        presenter.loadTestAd(page as Activity, null, null, info(R.string.brilano_debug_network_interstitial), network)
        presenter.loadAd()
        ShadowLooper.idleMainLooper()
        // Lines are compared against the failure text formatted with an empty detail, so whatever
        // detail follows still matches. On failure, logs.toString() shows every line.
        assertTrue(logs.toString(), logs.last().startsWith(str(R.string.brilano_debug_debugger_load_ad_failed, "")))
        assertTrue(logs.none { it == str(R.string.brilano_debug_debugger_load_ad_succeed) })

        logs.clear()
        // With no activity, loadTestAd logs exactly one line, the params error.
        presenter.loadTestAd(null, null, null, info(R.string.brilano_debug_network_native), network)
        assertTrue(logs.single().startsWith(str(R.string.brilano_debug_debugger_params_error, "")))
    }
}
