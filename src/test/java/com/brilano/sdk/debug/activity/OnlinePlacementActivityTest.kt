/*
 * Drives OnlinePlacementActivity's entry gate and its three fragment pages: the placement list,
 * one placement's traffic groups and ad sources, and one source's load and show test. The
 * placement service answers on its own thread, so every read goes through waitFor. waitFor idles
 * the main looper and polls until a value appears or five seconds pass. Rows are read by rendering
 * every adapter item through getView and collecting its FoldItemViews, so they reflect the
 * adapter's current data. Pages are found by fragment tag. reset() restores SDK init, debugger
 * mode and AdOperateFactory before each test, so ads loaded in one test do not show as loaded in
 * another.
 */
package com.brilano.sdk.debug.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.debug.AppHost
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.AdOperateFactory
import com.brilano.sdk.debug.bean.FoldItemType
import com.brilano.sdk.debug.manager.DebugModeManager
import com.brilano.sdk.debug.view.FoldItemView
import com.brilano.sdk.debug.view.loadstatus.LoadFailedView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class OnlinePlacementActivityTest {
    private val app = AppHost.start()
    /**
     * A plain host Activity from which OnlinePlacementActivity.start launches. Its started intents
     * are read back with shadowOf(home).
     */
    private val home: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun reset() {
        ATSDK.init(app, "app-id", "app-key")
        DebugModeManager.setDebuggerMode(false)
        // Clears AdOperateFactory so no ad source starts out marked as loaded.
        AdOperateFactory.release()
    }

    /** The placement service answers on its own thread; its results reach the page through the main looper. */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            // check throws IllegalStateException carrying the message once five seconds pass
            // without a value.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /**
     * Throws if a row carries no data.
     */
    private fun FoldItemView.type() = foldItemData!!.getFoldItemType()

    /** The rows the page's list shows now, rendered through its adapter. */
    private fun rows(page: android.app.Fragment): List<FoldItemView> {
        val list = page.view!!.findViewById<ListView>(R.id.brilano_debug_list_view)!!
        val adapter = list.adapter ?: return emptyList()
        fun walk(v: View): List<FoldItemView> =
            if (v is FoldItemView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } }.orEmpty()
        // Each item is rendered with a null convertView, so every call builds new views, and rows
        // from separate calls are different objects.
        return (0 until adapter.count).flatMap { walk(adapter.getView(it, null, list)) }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    private fun confirm(dialog: AlertDialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun openPage(): OnlinePlacementActivity {
        OnlinePlacementActivity.start(home)
        // With debugger mode off and a debug key set, start opens the page directly and shows no
        // dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(OnlinePlacementActivity::class.java, intent).setup().get()
    }

    /**
     * Returns null when no fragment with that tag has been added.
     */
    private fun OnlinePlacementActivity.page(name: String) = fragmentManager.findFragmentByTag(name)

    private fun adSources(page2: android.app.Fragment) = rows(page2).filter { it.type() == FoldItemType.AD_SOURCE_INFO }

    @Test
    fun placementsGroupsAndATestedAdSourceShowTheirState() {
        val activity = openPage()
        val page1 = activity.page("OnlinePlcCfgFragment")
        val placements = waitFor("placements") { rows(page1).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Main interstitial", "Home banner"), placements.map { text(it, R.id.brilano_debug_tv_item_fold_title) })

        placements[0].performClick()
        ShadowLooper.idleMainLooper()
        val page2 = activity.page("OnlinePlcDebugFragment")
        var sources = waitFor("ad sources") { adSources(page2).takeIf { it.isNotEmpty() } }
        assertEquals(listOf(101, 102), sources.map { it.foldItemData!!.adSourceData!!.id })
        // The PLACE_GROUP rows come as the traffic group first, then the segment.
        val (groupRow, segmentRow) = rows(page2).filter { it.type() == FoldItemType.PLACE_GROUP }
        assertEquals("Default group", text(groupRow, R.id.brilano_debug_tv_item_content))
        assertEquals("All users", text(segmentRow, R.id.brilano_debug_tv_item_content))

        // Page 3 for the second source: its load fills from that source, and page 2 marks it loaded.
        val testList = rows(page2).single { it.type() == FoldItemType.PLACE_LIST }.findViewById<ListView>(R.id.brilano_debug_list_view)!!
        // The nested test list's item view is rendered and clicked directly, without layout.
        testList.adapter.getView(1, null, testList).performClick()
        assertEquals(activity.getString(R.string.brilano_debug_ol_plc_source_debug_title), text(activity.window.decorView, R.id.brilano_debug_tv_title))
        // A source shows its bottom-right label only once loaded, so any visible label also means
        // the load has finished.
        val loaded = waitFor("load status") {
            adSources(page2).filter { it.findViewById<View>(R.id.brilano_debug_tv_right_bottom)!!.visibility == View.VISIBLE }.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf(102), loaded.map { it.foldItemData!!.adSourceData!!.id })
        assertEquals("Loaded", text(loaded[0], R.id.brilano_debug_tv_right_bottom))
        // Back from page 3 returns to page 2, checked by the title in the activity's decor view.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.brilano_debug_ol_plc_debug_title), text(activity.window.decorView, R.id.brilano_debug_tv_title))

        // Another traffic group from the popup reloads its first segment's ad sources.
        fun pickGroup(index: Int, ids: List<Int>): List<FoldItemView> {
            // The group row's spinner area opens a popup that lists the placement's two traffic
            // groups.
            rows(page2).first { it.type() == FoldItemType.PLACE_GROUP }.findViewById<View>(R.id.brilano_debug_ll_item_spinner)!!.performClick()
            val groups = shadowOf(app).latestPopupWindow!!.contentView.findViewById<ListView>(R.id.brilano_debug_lv_group)!!
            assertEquals(2, groups.adapter.count)
            groups.adapter.getView(index, null, groups).performClick()
            // Waits until the ad source ids equal the expected list, since the old rows stay until
            // the reload arrives.
            return waitFor("group $index's ad sources") { adSources(page2).takeIf { s -> s.map { it.foldItemData!!.adSourceData!!.id } == ids } }
        }
        sources = pickGroup(1, listOf(201))
        // The new group's only source shows C2S in its left-middle label.
        assertEquals("C2S", text(sources[0], R.id.brilano_debug_tv_left_middle))
        assertEquals("New users", text(rows(page2).first { it.type() == FoldItemType.PLACE_GROUP }, R.id.brilano_debug_tv_item_content))
        // Back to the first group: the source loaded before is still marked loaded.
        sources = pickGroup(0, listOf(101, 102))
        // Only 102 keeps its loaded label; 101 was never tested.
        assertEquals(listOf(View.GONE, View.VISIBLE), sources.map { it.findViewById<View>(R.id.brilano_debug_tv_right_bottom)!!.visibility })

        activity.onBackPressed()
        assertEquals(activity.getString(R.string.brilano_debug_ol_plc_cfg_title), text(activity.window.decorView, R.id.brilano_debug_tv_title))
    }

    @Test
    fun backClosesTheShownAdOnPageThreeAndEachSourceStartsWithItsOwnLog() {
        val activity = openPage()
        val page1 = activity.page("OnlinePlcCfgFragment")
        // Uses the second placement, whose first source loads a banner, as the wait below expects.
        waitFor("placements") { rows(page1).takeIf { it.size == 2 } }[1].performClick()
        ShadowLooper.idleMainLooper()
        val page2 = activity.page("OnlinePlcDebugFragment")
        waitFor("ad sources") { adSources(page2).takeIf { it.isNotEmpty() } }
        fun openSource(): View {
            val testList = rows(page2).single { it.type() == FoldItemType.PLACE_LIST }.findViewById<ListView>(R.id.brilano_debug_list_view)!!
            testList.adapter.getView(0, null, testList).performClick()
            return waitFor("banner loaded") {
                // Page 3 counts as ready once its log mentions onAdLoaded.
                activity.page("OnlinePlcSourceDebugFragment")?.view?.takeIf { text(it, R.id.brilano_debug_tv_ad_log).contains("onAdLoaded") }
            }
        }
        val page3 = openSource()
        val loadLog = text(page3, R.id.brilano_debug_tv_ad_log)
        page3.findViewById<View>(R.id.brilano_debug_btn_show_ad)!!.performClick()
        ShadowLooper.idleMainLooper()
        val buttons = page3.findViewById<View>(R.id.brilano_debug_ll_ad_test)!!
        val shown = page3.findViewById<ViewGroup>(R.id.brilano_debug_fl_ad_show)!!
        // Showing the ad hides the test buttons and puts exactly one ad view into the show
        // container.
        assertEquals(listOf(View.GONE, 1), listOf(buttons.visibility, shown.childCount))

        // The first Back closes the ad and stays on page 3; the second goes to page 2.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.brilano_debug_ol_plc_source_debug_title), text(activity.window.decorView, R.id.brilano_debug_tv_title))
        // Closing removes the ad view, hides its container and brings the buttons back.
        assertEquals(listOf(View.VISIBLE, 0, View.GONE), listOf(buttons.visibility, shown.childCount, shown.visibility))
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.brilano_debug_ol_plc_debug_title), text(activity.window.decorView, R.id.brilano_debug_tv_title))

        // Opened again, the page holds only this load's log.
        assertEquals(loadLog, text(openSource(), R.id.brilano_debug_tv_ad_log))
    }

    @Test
    fun gateAsksInDebugModeAndStopsWithoutDebugKey() {
        DebugModeManager.setDebuggerMode(true)
        OnlinePlacementActivity.start(home)
        // In debugger mode start asks first with the debug-mode tip, and only confirming starts
        // the page.
        var dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.brilano_debug_ol_enter_tip_for_debug_mode), shadowOf(dialog).message.toString())
        confirm(dialog)
        assertEquals(OnlinePlacementActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)

        DebugModeManager.setDebuggerMode(false)
        // An empty debug key makes start show the debug-key tip; confirming it starts nothing.
        ATSDK.init(app, "app-id", "")
        OnlinePlacementActivity.start(home)
        dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.brilano_debug_ol_enter_tip_for_debug_key), shadowOf(dialog).message.toString())
        confirm(dialog)
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun pageOneShowsTheErrorWhenThePlacementFileIsMissing() {
        val path = ATSDK.getLocalStrategyAssetPath()
        // The strategy asset path is global SDK state, so finally restores it even when an
        // assertion fails.
        ATSDK.setLocalStrategyAssetPath(app, "no_such_strategy")
        try {
            val page1 = openPage().page("OnlinePlcCfgFragment")
            // Searches only the page root's direct children for a LoadFailedView that is visible.
            val error = waitFor("error view") {
                (page1.view as ViewGroup).let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
                    .filterIsInstance<LoadFailedView>().singleOrNull { it.visibility == View.VISIBLE }
            }
            // The error text names the missing placements.json, and the list stays empty.
            assertEquals(true, (error.getChildAt(0) as TextView).text.contains("placements.json"))
            assertEquals(emptyList<FoldItemView>(), rows(page1))
        } finally {
            ATSDK.setLocalStrategyAssetPath(app, path)
        }
    }
}
