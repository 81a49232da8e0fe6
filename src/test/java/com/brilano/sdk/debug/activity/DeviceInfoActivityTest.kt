/*
 * Drives DeviceInfoActivity's basic-info and SDK-setting pages under Robolectric. It reads what a
 * page shows by laying out its list and collecting every visible TextView's text in tree order.
 * Most checks read a value as the text right after its title, so they depend on each row placing
 * its value directly after its label. The basic page first shows a list without device values,
 * then installs a new adapter once work on ThreadPools.backgroundExecutor finishes. The tests wait
 * on an empty task on that executor, then idle the main looper so the new adapter lands.
 */
package com.brilano.sdk.debug.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.debug.AppHost
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.view.FoldListView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import share.talrirel.cache.ThreadPools
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DeviceInfoActivityTest {

    /**
     * Each call builds a new activity, so a test can reopen the page after changing SDK state and
     * see it read again.
     */
    private fun open(page: Int): Activity {
        val intent = Intent(AppHost.start(), DeviceInfoActivity::class.java).putExtra(DeviceInfoActivity.PAGE_TYPE_KEY, page)
        val activity = Robolectric.buildActivity(DeviceInfoActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun listView(activity: Activity) = activity.findViewById<ListView>(R.id.brilano_debug_list_view)!!

    /** The text of every shown TextView under the page's list, in order. */
    private fun texts(activity: Activity): List<String> {
        val list = listView(activity)
        // A ListView creates child views only during layout. Measuring at a fixed 1080 px width
        // with unbounded height, then laying out 100000 px tall, lets every row be created rather
        // than only those a normal screen fits.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, 100_000)
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Hidden subtrees are skipped, so folded rows add no text.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(list)
        return out
    }

    /**
     * If the title is absent, indexOf gives -1 and the first text on the page comes back. If the
     * title is the last text, the lookup throws instead.
     */
    private fun after(activity: Activity, title: Int): String = texts(activity).let { it[it.indexOf(activity.getString(title)) + 1] }

    @Test
    fun basicInfoShowsFiveSectionsThenRefreshesDeviceValuesOnce() {
        val app = AppHost.start()
        ATSDK.init(app, "app-1", "key-1")
        ShadowBuild.setBrand("BrandX")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "aid-42")
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkOperator("310260")
        // Holds the background thread so the first list is seen before the refresh.
        val gate = CountDownLatch(1)
        // Queues a task that blocks on the latch, ahead of the work the page posts when it opens.
        ThreadPools.backgroundExecutor.execute { gate.await() }
        val activity = open(DeviceInfoActivity.PAGE_TYPE_BASIC)
        val first = listView(activity).adapter
        val titles = listOf(R.string.brilano_debug_app_info, R.string.brilano_debug_device_id, R.string.brilano_debug_device_info,
            R.string.brilano_debug_device_sys_info, R.string.brilano_debug_device_net_info).map { activity.getString(it) }
        assertTrue(texts(activity).containsAll(titles))
        // Before the refresh the Android ID row exists but is empty.
        assertEquals("", after(activity, R.string.brilano_debug_android_id))

        gate.countDown()
        // Waits on an empty task submitted after the page's work. Idling the main looper then
        // applies what that work posted back.
        ThreadPools.backgroundExecutor.submit {}.get()
        ShadowLooper.idleMainLooper()
        val refreshed = listView(activity).adapter
        // The refresh installs a new adapter rather than updating the first one.
        assertNotSame(first, refreshed)
        assertEquals("aid-42", after(activity, R.string.brilano_debug_android_id))
        // The operator string "310260" set above is shown split: its first three digits as MCC and
        // the remaining three as MNC.
        assertEquals("310", after(activity, R.string.brilano_debug_device_net_mcc))
        assertEquals("260", after(activity, R.string.brilano_debug_device_net_mnc))
        assertEquals("BrandX", after(activity, R.string.brilano_debug_device_brand))
        assertEquals(app.packageName, after(activity, R.string.brilano_debug_app_package_name))
        assertEquals("6.4.10", after(activity, R.string.brilano_debug_sdk_version_name))
        assertEquals("app-1", after(activity, R.string.brilano_debug_sdk_app_id))
        assertEquals("key-1", after(activity, R.string.brilano_debug_sdk_debug_key))
        assertEquals(activity.getString(R.string.brilano_debug_yes), after(activity, R.string.brilano_debug_sdk_init_status))
        // Idling again must leave the same adapter in place, so the refresh happens only once.
        ShadowLooper.idleMainLooper()
        assertSame(refreshed, listView(activity).adapter)
    }

    @Test
    fun longPressCopiesRowAndShareSendsThePageJson() {
        val app = AppHost.start()
        ATSDK.init(app, "app-2", "key-2")
        val activity = open(DeviceInfoActivity.PAGE_TYPE_BASIC)
        ThreadPools.backgroundExecutor.submit {}.get()
        ShadowLooper.idleMainLooper()
        // Lays the list out, which creates the child views the lines below index into.
        texts(activity)
        val group = listView(activity).getChildAt(0) as FoldListView
        // The group's header, then its rows: the first row is the package name.
        val rows = group.getChildAt(1) as ViewGroup
        // performLongClick returns true only when a listener handled it. Here it copies the row's
        // value and shows a toast naming the row's title.
        assertTrue(rows.getChildAt(0).performLongClick())
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(app.packageName, clip.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.brilano_debug_copy_text_tip, activity.getString(R.string.brilano_debug_app_package_name)),
            ShadowToast.getTextOfLatestToast())

        // An empty row (no GAID without Play services) copies nothing.
        val ids = (listView(activity).getChildAt(1) as FoldListView).getChildAt(1) as ViewGroup
        // false means the long press was not handled, and the clipboard still holds the package
        // name from before.
        assertFalse(ids.getChildAt(0).performLongClick())
        assertEquals(app.packageName, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)

        // The share icon starts a chooser around an ACTION_SEND text intent. Its text is a JSON
        // object keyed by the row titles, which is why the app ID is read under the app-ID title.
        activity.findViewById<View>(R.id.brilano_debug_iv_share)!!.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        val json = JSONObject(send.getStringExtra(Intent.EXTRA_TEXT)!!)
        assertEquals("app-2", json.getString(activity.getString(R.string.brilano_debug_sdk_app_id)))
    }

    @Test
    fun foldArrowHidesAndShowsTheRows() {
        ATSDK.init(AppHost.start(), "app-3", "key-3")
        val activity = open(DeviceInfoActivity.PAGE_TYPE_BASIC)
        texts(activity)
        val group = listView(activity).getChildAt(0) as FoldListView
        val header = group.getChildAt(0)
        // Each header click toggles the rows container, child 1, between GONE and VISIBLE.
        header.performClick()
        assertEquals(View.GONE, group.getChildAt(1).visibility)
        header.performClick()
        assertEquals(View.VISIBLE, group.getChildAt(1).visibility)
    }

    @Test
    fun sdkSettingsShowTheSdkPrivacySettingAndPermissions() {
        val app = AppHost.start()
        ATSDK.setPersonalizedAdStatus(1)
        var activity = open(DeviceInfoActivity.PAGE_TYPE_SDK_SETTING)
        // The status is shown as its number followed by the allow or disallow label in
        // parentheses, for example 1 with the allow label.
        assertEquals("1(${activity.getString(R.string.brilano_debug_persionalized_allow)})",
            after(activity, R.string.brilano_debug_setting_personalized_ad))
        // The GDPR row shows level 0 with its device-upload label.
        assertEquals("0(${activity.getString(R.string.brilano_debug_gdpr_device_upload)})", after(activity, R.string.brilano_debug_setting_gdpr))
        // The app requests no permission, so the SDK lacks the network ones.
        assertTrue(texts(activity).contains(activity.getString(R.string.brilano_debug_setting_lack_permissions, "standin")))

        ATSDK.setPersonalizedAdStatus(0)
        // A new page is opened so that the changed status is read.
        activity = open(DeviceInfoActivity.PAGE_TYPE_SDK_SETTING)
        assertEquals("0(${activity.getString(R.string.brilano_debug_persionalized_unallow)})",
            after(activity, R.string.brilano_debug_setting_personalized_ad))
        // The allow label must be gone from the whole page, not only from the personalized-ad row.
        assertFalse(texts(activity).contains(activity.getString(R.string.brilano_debug_persionalized_allow)))
    }
}
