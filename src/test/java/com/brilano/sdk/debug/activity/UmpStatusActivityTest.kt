/*
 * Checks the consent debug screen end to end under Robolectric. Each test first empties the
 * consent preferences held by DebugUmpSdkManager, may write stored consent keys, launches
 * UmpStatusActivity and waits for background work before reading any views. Pages are fragments
 * that are switched by hiding, so every lookup goes through the one fragment that is not hidden.
 * Rows are found and clicked by their visible title text. The first test moves from the main page
 * to the vendor list, back again, into the same list by a second row, then shares and goes back;
 * the second test checks both pages when no keys are stored.
 */
package com.brilano.sdk.debug.activity

import android.app.Fragment
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.brilano.sdk.debug.AppHost
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.adapter.FoldListAdapter
import com.brilano.sdk.debug.fragment.ump.UmpMainFragment
import com.brilano.sdk.debug.ump.DebugUmpSdkManager
import com.brilano.sdk.debug.view.FoldItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import share.talrirel.cache.ThreadPools

/**
 * A screen 2000dp tall leaves room for every list row. A ListView only creates views for the rows
 * that fit, and texts() and clickRow() search only views that exist.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class UmpStatusActivityTest {

    /** The preferences DebugUmpSdkManager holds (bound at its first use, maybe to an earlier test's app), emptied. */
    private fun tcfPrefs(): SharedPreferences {
        // The lazily created preferences are reached through their static delegate field. The test
        // then writes to the very instance the manager reads, even when that instance was bound
        // under an earlier test's Application.
        val held = DebugUmpSdkManager::class.java.getDeclaredField("prefs\$delegate").apply { isAccessible = true }
        // Reading value creates the preferences if they are still unbound. commit() clears them
        // synchronously, so nothing from an earlier test remains.
        return ((held.get(null) as Lazy<*>).value as SharedPreferences).also { it.edit().clear().commit() }
    }

    /**
     * Blocks until an empty task on the background executor has run, then runs pending main-looper
     * messages so that results posted back to the UI are applied before views are read.
     */
    private fun settle() {
        ThreadPools.backgroundExecutor.submit {}.get()
        ShadowLooper.idleMainLooper()
    }

    /**
     * single() throws when zero fragments or more than one are visible, so a page switch that
     * leaves two pages shown fails here.
     */
    private fun shown(page: UmpStatusActivity): Fragment =
        page.fragmentManager.fragments.single { !it.isHidden }

    /** Group title -> the titles of its rows, as the shown page's list holds them. */
    private fun groups(page: UmpStatusActivity): Map<String, List<String>> {
        val list = shown(page).view!!.findViewById<ListView>(R.id.brilano_debug_list_view)
        // Keys are group titles, so two groups with the same title would collapse into one entry.
        return (list!!.adapter as FoldListAdapter).dataList.associate { g -> g.title to g.itemList.map { it.titleText } }
    }

    /**
     * Collects TextViews depth first in child order, including subclasses such as buttons; views
     * that are neither text nor groups add nothing.
     */
    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickRow(page: UmpStatusActivity, title: String) {
        // Takes the first exact text match, then climbs the parents to the enclosing FoldItemView,
        // because the row is the view that gets clicked; a title outside any row fails with a cast
        // error once the climb leaves the view tree.
        var v: View = texts(shown(page).view!!).first { it.text.toString() == title }
        while (v !is FoldItemView) v = v.parent as View
        v.performClick()
        // Idling lets the page switch started by the click finish before the caller reads the new
        // page.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun mainPageShowsConsentAndNetworksPageGroupsVendors() {
        val app = AppHost.start()
        // Vendor 333 (InMobi) has no '1' at its position; 755, 667 and 867 have; ATP vendor 89 is listed.
        val consents = CharArray(867) { '0' }.also { for (id in listOf(755, 667, 867)) it[id - 1] = '1' }
        // In the 867-character consent string, vendor 755 sets index 754 and vendor 867 sets the
        // last index, 866, while index 332 for vendor 333 stays '0'.
        tcfPrefs().edit().putInt("IABTCF_gdprApplies", 1)
            .putString("IABTCF_TCString", "CPtest").putString("IABTCF_VendorConsents", String(consents))
            .putString("IABTCF_AddtlConsent", "2~89~dv.").putInt("IABTCF_CmpSdkID", 300)
            .putInt("IABTCF_CmpSdkVersion", 2).commit()
        // Opened from outside the app (adb shell am start -n), by its exported manifest entry.
        val intent = Intent().setClassName("com.brilano.sdk.debug", "com.brilano.sdk.debug.activity.UmpStatusActivity")
        // The launch has to work from outside the app, so the manifest entry is checked to be
        // exported before the activity starts.
        assertTrue(app.packageManager.getActivityInfo(intent.component!!, 0).exported)
        val page = Robolectric.buildActivity(UmpStatusActivity::class.java, intent).setup().get()
        settle()
        assertEquals(UmpMainFragment::class.java, shown(page).javaClass)
        val main = texts(shown(page).view!!)
        // The missing count is 1: one TCF vendor without a consent bit plus zero missing ATP
        // vendors. The three unsupported vendors are not counted.
        val missing = app.getString(R.string.brilano_debug_cmp_config_cmp_missing_networks, 1)
        assertTrue(main.map { it.text.toString() }.containsAll(listOf("1", "CPtest", "300", "2", missing)))
        // Missing counts are drawn in red.
        assertEquals(app.getColor(android.R.color.holo_red_light), main.first { it.text == missing }.currentTextColor)

        clickRow(page, app.getString(R.string.brilano_debug_cmp_config_cmp_networks))
        val expected = mapOf(
            R.string.brilano_debug_ump_missing_tcf_vendors to listOf("InMobi"),
            R.string.brilano_debug_ump_missing_atp_vendors to listOf(),
            R.string.brilano_debug_ump_list_tcf_vendors to listOf("Google Advertising Products", "Mintegral", "Liftoff Monetize (Vungle)"),
            R.string.brilano_debug_ump_list_atp_vendors to listOf("Meta"),
            R.string.brilano_debug_ump_not_support_vendors to listOf("ironSource", "Unity Ads", "Pangle"),
        ).mapKeys { app.getString(it.key) }
        // Unsupported vendors are listed, but they count neither as missing nor toward the total.
        assertEquals(expected, groups(page))
        val rows = texts(shown(page).view!!)
        // A missing vendor row uses the same red as the main page's missing count, while an
        // unsupported row stays black.
        assertEquals(main.first { it.text == missing }.currentTextColor, rows.first { it.text == "InMobi" }.currentTextColor)
        assertEquals(app.getColor(android.R.color.black), rows.first { it.text == "Pangle" }.currentTextColor)

        // Back returns from the vendor page to the main page inside the same activity.
        page.onBackPressed()
        ShadowLooper.idleMainLooper()
        // The TCF string row is matched by its formatted text, with the stored string filled in,
        // and it opens the same grouped vendor list.
        clickRow(page, app.getString(R.string.brilano_debug_cmp_tcf_params_tcf_string, "CPtest"))
        assertEquals(expected, groups(page))
        val share = page.findViewById<View>(R.id.brilano_debug_iv_share)!!
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        // Share starts a chooser, so the sent intent is the chooser's EXTRA_INTENT; its text names
        // the missing vendor.
        val sent = shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("InMobi"))
        // The page's own back button returns to the main fragment without finishing the activity.
        page.findViewById<View>(R.id.brilano_debug_iv_back)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(UmpMainFragment::class.java, shown(page).javaClass)
        assertFalse(page.isFinishing)
    }

    @Test
    fun withoutTcfKeysPageShowsEmptyValuesAndEveryCheckedVendorMissing() {
        val app = AppHost.start()
        // Called only to clear the preferences, so no consent keys exist.
        tcfPrefs()
        val page = Robolectric.buildActivity(UmpStatusActivity::class.java).setup().get()
        settle()
        // Hidden views are dropped, so only the texts a user can see are compared.
        val main = texts(shown(page).view!!).filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        // With no stored TCF string, the row formats with an empty string. All 5 checked networks
        // are missing: 4 TCF vendors plus 1 ATP vendor.
        assertTrue(main.containsAll(listOf(app.getString(R.string.brilano_debug_cmp_tcf_params_tcf_string, ""),
            app.getString(R.string.brilano_debug_cmp_config_cmp_missing_networks, 5))))
        // With no keys stored, exactly three visible texts read "0".
        assertEquals(3, main.count { it == "0" })

        clickRow(page, app.getString(R.string.brilano_debug_cmp_config_cmp_networks))
        val shown = groups(page)
        // With no vendor-consent string, every checked TCF vendor lands in the missing group, and
        // the ATP vendor is missing as well.
        assertEquals(4, shown[app.getString(R.string.brilano_debug_ump_missing_tcf_vendors)]!!.size)
        assertEquals(listOf("Meta"), shown[app.getString(R.string.brilano_debug_ump_missing_atp_vendors)])
    }
}
