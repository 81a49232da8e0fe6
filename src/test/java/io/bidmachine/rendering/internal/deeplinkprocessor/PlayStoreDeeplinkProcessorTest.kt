/*
 * Checks a deeplink processor under Robolectric. With a store activity registered in the shadow
 * package manager, a market details link must start that store for a result and report success
 * through the callback. Links the processor does not accept are declined, and so is any link when
 * no store resolves. Each handleUrl call appends its ProcessUrlResult to results through callback,
 * so assertions read the list in call order.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import io.bidmachine.util.Executable
import io.bidmachine.util.ProcessUrlResult
import io.bidmachine.util.SystemComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayStoreDeeplinkProcessorTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val processor = PlayStoreDeeplinkProcessor()
    private val results = mutableListOf<ProcessUrlResult>()
    /**
     * Every result passed to the callback lands in results, so a test can count calls;
     * results.single() later also proves exactly one call was made.
     */
    private val callback = Executable<ProcessUrlResult> { results += it }

    /**
     * Registers an activity under the store package with a VIEW filter for the market scheme and
     * the DEFAULT category, so intent resolution finds a handler; without this call no store
     * resolves.
     */
    private fun installPlayStore() {
        val store = ComponentName("com.android.vending", "com.android.vending.Details")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(store)
            addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("market")
            })
        }
    }

    @Test
    fun aMarketLinkOpensTheInlineInstallOverlay() {
        installPlayStore()
        processor.handleUrl(activity, "market://details?id=com.example.game", callback)

        // The launch must go through startActivityForResult with request code 0; a plain
        // startActivity would leave this null.
        val forResult = shadowOf(activity).nextStartedActivityForResult
        assertEquals(0, forResult.requestCode)
        val started = forResult.intent
        assertEquals("com.android.vending", started.`package`)
        assertEquals(Uri.parse("market://details?id=com.example.game"), started.data)
        // The intent carries an overlay flag and the caller's package name as extras, and the
        // result names the inline install component.
        assertTrue(started.getBooleanExtra("overlay", false))
        assertEquals(activity.packageName, started.getStringExtra("callerId"))
        assertEquals(1, results.size)
        assertTrue(results[0].isSuccess)
        assertEquals(SystemComponent.InlineInstall, results[0].systemComponent)
    }

    @Test
    fun linksElsewhereOrWithoutTheStoreAreDeclined() {
        assertTrue(processor.canHandle(Uri.parse("https://play.google.com/store/apps/details?id=com.example.game")))
        assertFalse(processor.canHandle(Uri.parse("http://example.com/store/apps/details?id=com.example.game")))
        assertFalse(processor.canHandle(Uri.parse("market://search?q=game")))
        // A details link with no id query parameter is refused even on the web host.
        assertFalse(processor.canHandle(Uri.parse("https://play.google.com/store/apps/details")))

        // installPlayStore is not called in this test, so nothing resolves the market scheme: no
        // activity starts and the single result is a failure.
        processor.handleUrl(activity, "market://details?id=com.example.game", callback)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(results.single().isSuccess)
    }
}
