/*
 * Checks two start paths of the debugger module under Robolectric. The first is the content
 * provider, which switches the SDK's debugger on only when a saved preference says so. The second
 * is the launcher home screen, which shows the mode label and opens one screen per row. The SDK's
 * debugger config and the preference both outlive a single test. So the provider test clears the
 * config first, and it records the mode only before the second provider is created.
 */
package com.brilano.sdk.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.debug.activity.DeviceInfoActivity
import com.brilano.sdk.debug.activity.IntegrateStatusActivity
import com.brilano.sdk.debug.activity.MainActivity
import com.brilano.sdk.debug.activity.OnlinePlacementActivity
import com.brilano.sdk.debug.manager.DebugModeManager
import com.brilano.sdk.debug.provider.DebuggerContentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DebuggerStartTest {

    /**
     * commit writes synchronously, so the value is stored before the provider on the next lines is
     * created.
     */
    private fun recordMode(app: Context, on: Boolean) {
        app.getSharedPreferences("brilano_debugger_ui", Context.MODE_PRIVATE).edit().putBoolean("debugger_mode", on).commit()
    }

    @Test
    fun providerReadsRecordedModeAndStartsSdkDebuggerOnlyWhenOn() {
        val app = AppHost.start()
        ATSDK.setDebuggerConfig(app, null, null) // static: other test classes may have set one
        // With nothing recorded, creating the provider must leave both the mode flag off and the
        // SDK config null.
        Robolectric.buildContentProvider(DebuggerContentProvider::class.java).create()
        assertFalse(DebugModeManager.isDebuggerMode())
        assertNull(ATSDK.getDebuggerConfig())

        recordMode(app, true)
        // Builds a new provider so that creation runs again, this time with the preference set to
        // true.
        Robolectric.buildContentProvider(DebuggerContentProvider::class.java).create()
        assertTrue(DebugModeManager.isDebuggerMode())
        assertNotNull(ATSDK.getDebuggerConfig())
    }

    @Test
    fun homeShowsTipAndModeLabelAndEachRowOpensItsScreen() {
        val app = AppHost.start()
        // The app has initialised the SDK, so a debug key is there for the online-placement row.
        ATSDK.init(app, "app-id", "app-key")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() also asserts that the manifest declares exactly one launcher Activity.
        assertEquals(MainActivity::class.java.name, app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, home.findViewById<View>(R.id.brilano_debug_tv_version_tip)!!.visibility)
        val label = home.findViewById<TextView>(R.id.brilano_debug_tv_mediated_check)!!
        // Outside debugger mode the row shows the "close" string.
        assertEquals(home.getString(R.string.brilano_debug_mediated_check_close), label.text.toString())

        DebugModeManager.setDebuggerMode(true)
        // The activity is only paused and resumed, not rebuilt: the same TextView must now show
        // the "open" string.
        controller.pause().resume()
        assertEquals(home.getString(R.string.brilano_debug_mediated_check_open), label.text.toString())
        // Puts the mode back off, so the row clicks below run outside debugger mode.
        DebugModeManager.setDebuggerMode(false)

        // The basic-info and SDK-setting rows both open DeviceInfoActivity. Their intents differ
        // only in extras, which this check does not compare.
        val rows = mapOf(
            R.id.brilano_debug_tv_basic_info to DeviceInfoActivity::class.java,
            R.id.brilano_debug_tv_sdk_setting to DeviceInfoActivity::class.java,
            R.id.brilano_debug_tv_mediated_check to IntegrateStatusActivity::class.java,
            R.id.brilano_debug_tv_ad_test_online to OnlinePlacementActivity::class.java,
        )
        for ((rowId, screen) in rows) {
            home.findViewById<View>(rowId)!!.performClick()
            // nextStartedActivity removes the intent it returns, so each loop step sees only the
            // intent its own click started.
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, intent?.component?.className)
            @Suppress("UNCHECKED_CAST")
            val opened: Activity = Robolectric.buildActivity(screen as Class<Activity>, intent).setup().get()
            ShadowLooper.idleMainLooper()
            assertFalse(opened.isFinishing)
            // Each screen must have added at least one fragment by the end of setup.
            assertTrue(opened.fragmentManager.fragments.isNotEmpty())
        }
    }
}
