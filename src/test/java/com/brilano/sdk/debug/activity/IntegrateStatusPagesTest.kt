/*
 * Exercises IntegrateStatusActivity's three levels: the network list, one network's debugger page,
 * and that network's per-format test page. It also covers the debugger-mode switch and
 * IntegrateCheckHelper's adapter fallback. The screen runs its checks off the main thread, so
 * every lookup goes through shown(), which polls the visible fragment until a predicate holds.
 * GoogleApiAvailabilityLight.setAvailability decides whether a GAID can be read. start() and
 * reset() restore SDK init, debugger config, availability and mode around each test, because these
 * are static and would otherwise carry over into later tests.
 */
package com.brilano.sdk.debug.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.interstitial.api.ATInterstitial
import com.brilano.sdk.debug.AppHost
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.MediatedInfo.MediatedStatus
import com.brilano.sdk.debug.contract.integratecheck.IntegrateCheckHelper
import com.brilano.sdk.debug.manager.DebugModeManager
import com.brilano.sdk.debug.view.DebuggerModeSwitchFoldItemView
import com.brilano.sdk.debug.view.IntegrateStatusFoldItemView
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class IntegrateStatusPagesTest {
    private lateinit var activity: IntegrateStatusActivity

    @Before
    fun start() {
        val app = AppHost.start()
        ATSDK.init(app, "app-id", "app-key")
        ATSDK.setDebuggerConfig(app, null, null)
        DebugModeManager.setDebuggerMode(false)
        activity = Robolectric.buildActivity(IntegrateStatusActivity::class.java).setup().get()
    }

    @After
    fun reset() {
        GoogleApiAvailabilityLight.setAvailability(ConnectionResult.SERVICE_MISSING)
        DebugModeManager.setDebuggerMode(false)
    }

    /** Waits for the page's background work and lays the screen out again. */
    private fun <T : View> shown(id: Int, ready: (T) -> Boolean): T {
        // Polls up to 250 times, 20 ms apart, for about five seconds in all. Each round idles the
        // main looper so results posted from background threads are applied. Only the first
        // fragment that is not hidden is searched, which is the current page.
        repeat(250) {
            ShadowLooper.idleMainLooper()
            val view = activity.fragmentManager.fragments.firstOrNull { !it.isHidden }?.view?.findViewById<T>(id)
            if (view != null && ready(view)) return view
            Thread.sleep(20)
        }
        throw AssertionError("page not shown")
    }

    /**
     * Reads the groups from the adapter's data rather than from views, in adapter order.
     */
    private fun groups(list: ListView) = (0 until list.adapter.count).map { list.adapter.getItem(it) as FoldListData }

    /**
     * Collects views of the given type depth-first. A matching view's own children are not
     * searched.
     */
    private fun <T : View> rows(root: View, type: Class<T>): List<T> = if (type.isInstance(root)) listOf(type.cast(root)) else
        (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it), type) } }.orEmpty()

    @Test
    fun networksAreGroupedAndPagesTwoAndThreeOpenAndBackWalksBack() {
        GoogleApiAvailabilityLight.setAvailability(ConnectionResult.SUCCESS)
        // The list is ready once it holds four groups: the switch, then failed, integrated and
        // not-integrated networks, each title carrying its count.
        val list = shown<ListView>(R.id.brilano_debug_list_view) { it.adapter?.count == 4 }
        val (switch, failed, succeeded, unmediated) = groups(list)
        assertEquals(listOf("Debugger mode", "Failed networks (1)", "Integrated networks (1)", "Networks not integrated (6)"),
            listOf(switch.title, failed.title, succeeded.title, unmediated.title))
        // single() asserts that exactly one network is integrated.
        val inMobi = succeeded.itemList.single().networkStatus!!
        assertEquals(listOf(3, "InMobi", "10.8.0", "6.4.10", MediatedStatus.SUCCEED, R.drawable.brilano_debug_network_icon_3),
            listOf(inMobi.firmId, inMobi.name, inMobi.version, inMobi.adapterVersion, inMobi.status, inMobi.iconResId))
        // Unity's SDK is in the build but no adapter for it is.
        val unity = failed.itemList.single().networkStatus!!
        assertEquals(listOf("Unity Ads", "Adapter not integrated"), listOf(unity.name, unity.mediatedErrorMsg))
        assertEquals(listOf("AdMob", "Meta", "Mintegral", "Pangle", "Vungle", "ironSource"),
            unmediated.itemList.map { it.networkStatus!!.name })

        // Page 2: opening a network outside debugger mode turns the mode on.
        rows(list, IntegrateStatusFoldItemView::class.java).first { it.foldItemData.networkStatus == inMobi }.performClick()
        val adviceText = shown<TextView>(R.id.brilano_debug_tv_advice) { true }
        // start() left the mode off, so only this click can have switched it on.
        assertTrue(DebugModeManager.checkDebuggerMode())
        assertEquals("InMobi Debugger", activity.findViewById<TextView>(R.id.brilano_debug_tv_title)!!.text.toString())
        assertEquals("Advice: Turn on test mode for the test device in the InMobi dashboard", adviceText.text.toString())
        activity.findViewById<View>(R.id.brilano_debug_iv_share)!!.performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared JSON holds the platform id as a string, then the adapter and SDK versions, in
        // this key order.
        assertEquals("{\"Ad platform id\":\"3\",\"Ad platform adapter version\":\"6.4.10\",\"Ad platform sdk version\":\"10.8.0\"}",
            shared.getStringExtra(Intent.EXTRA_TEXT))

        // Page 3: one group per ad format of the network.
        activity.findViewById<View>(R.id.brilano_debug_tv_debug_mode_test)!!.performClick()
        // Waits for a ListView with rows that is not page 1's, which means page 3 is now the
        // visible fragment.
        val formats = groups(shown(R.id.brilano_debug_list_view) { it.adapter?.count ?: 0 > 0 && it !== list })
        assertEquals(listOf("Network interstitial", "Network reward video", "Network native", "Network banner"), formats.map { it.title })
        // Each format group lists its test types; the interstitial has Image as type 1 and Video
        // as type 2.
        assertEquals(listOf("Image" to 1, "Video" to 2), formats[0].itemList.map { it.debuggerInfo!!.adFormatTypeName to it.debuggerInfo!!.debugType })

        // Back goes from page 3 to page 2, then to page 1. There the same ListView object returns
        // with the switch showing the mode on, and a third Back finishes the activity.
        activity.onBackPressed()
        shown<View>(R.id.brilano_debug_tv_advice) { true }
        activity.onBackPressed()
        assertTrue(shown<ListView>(R.id.brilano_debug_list_view) { true } === list)
        assertTrue(rows(list, DebuggerModeSwitchFoldItemView::class.java).single().debuggerMode)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun switchRecordsDebuggerModeOnlyWithADeviceId() {
        val list = shown<ListView>(R.id.brilano_debug_list_view) { it.adapter?.count == 4 }
        val switchRow = { rows(list, DebuggerModeSwitchFoldItemView::class.java).single() }
        // Each toggle clicks the switch and idles the looper, so the toast and the row's new state
        // are applied before the checks.
        val toggle = { switchRow().findViewById<View>(R.id.brilano_debug_fl_debug_mode_switch)!!.performClick(); ShadowLooper.idleMainLooper() }

        // Without Play services there is no GAID: refused with its message.
        toggle()
        assertEquals("Open debugger mode failed: gaid", ShadowToast.getTextOfLatestToast())
        // A refused switch leaves both the recorded mode and the row off, and sets no SDK debugger
        // config.
        assertFalse(DebugModeManager.checkDebuggerMode() || switchRow().debuggerMode)
        assertNull(ATSDK.getDebuggerConfig())

        GoogleApiAvailabilityLight.setAvailability(ConnectionResult.SUCCESS)
        toggle()
        assertTrue(DebugModeManager.checkDebuggerMode() && DebugModeManager.isDebuggerMode() && switchRow().debuggerMode)
        // Switching on stores the GAID as the SDK's debugger device ID.
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).id, ATSDK.getDebuggerDeviceId())

        toggle()
        assertFalse(DebugModeManager.checkDebuggerMode() || switchRow().debuggerMode)

        // Once an ad has loaded, switching on only records the mode for the next start.
        ATInterstitial(activity, "plc_after_load").load()
        ShadowLooper.idleMainLooper()
        // The config is cleared first, so the null check below shows that this toggle set none
        // after the load.
        ATSDK.setDebuggerConfig(activity, null, null)
        toggle()
        assertTrue(DebugModeManager.checkDebuggerMode() && switchRow().debuggerMode)
        assertNull(ATSDK.getDebuggerConfig() ?: ATSDK.getDebuggerDeviceId())
    }

    @Test
    fun aMissingAdapterFallsBackToTheFirstListedAdapterThatVerifies() {
        val helper = IntegrateCheckHelper()
        // Reflection swaps in a config with one network. Its old-style adapter class does not
        // exist, while the first class in the new list does and the second does not.
        IntegrateCheckHelper::class.java.getDeclaredField("configJson").apply { isAccessible = true }.set(helper, JSONObject("""{
            "nonchina_firmid_network": {"3": "InMobi"},
            "network_sdk_class_check": {"nonchina": {"3": {"sdk_class": "com.inmobi.sdk.InMobiSdk", "adapter_class": "absent.Adapter"}}},
            "network_sdk_class_check_new": {"3": {"adapter_class_array": ["com.brilano.sdk.mediation.adapters.imb.ImbInitManager", "absent.Other"]}},
            "debug_mode_disable_network_firmid": []}"""))
        val inMobi = helper.checkNetworkIntegration()!!.single()
        // The network still counts as integrated through the first listed adapter class that
        // exists.
        assertEquals(listOf(MediatedStatus.SUCCEED, "6.4.10"), listOf(inMobi.status, inMobi.adapterVersion))
    }
}
