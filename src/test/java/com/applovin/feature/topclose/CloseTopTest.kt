/*
 * This Robolectric test covers the close-top command. It sends the finish-top-activity action as
 * an ordered broadcast and reads back the result code and data that the command left. A wrong
 * expected name must be refused with RESULT_CANCELED and leave the activity running. A blank name
 * must finish the resumed activity with RESULT_OK.
 */
package com.applovin.feature.topclose

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brilano.sdk.debug.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CloseTopTest {
    /**
     * The private installed flag is cleared by reflection before AppHost.start, so the runtime can
     * install again against this test's Application.
     */
    private val app: Application = run {
        // CloseTopRuntime installs once a JVM; a test class run earlier may have installed it on its own Application.
        (CloseTopRuntime::class.java.getDeclaredField("installed").apply { isAccessible = true }
            .get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false)
        AppHost.start()
    }

    private fun send(expected: String?): Pair<Int, String?> {
        // Granted before every send, so each broadcast goes out with the DUMP permission held.
        shadowOf(app).grantPermissions("android.permission.DUMP")
        // Stays -1 and null if the final receiver never runs, so a lost answer fails on the code
        // check.
        var answer: Pair<Int, String?> = -1 to null
        val intent = Intent(CloseTopCommand.ACTION_FINISH_TOP_ACTIVITY)
        // A null expected name sends no extra at all.
        expected?.let { intent.putExtra(CloseTopCommand.EXTRA_EXPECTED_ACTIVITY, it) }
        // An ordered broadcast with initial code 42. The final receiver reads back the code and
        // data the command set, so a code of 42 would mean the command never answered.
        app.sendOrderedBroadcast(intent, null, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                answer = resultCode to resultData
            }
        }, null, 42, null, null)
        // Delivers the queued broadcast on the main looper before the answer is read.
        ShadowLooper.idleMainLooper()
        return answer
    }

    /** CloseTopRuntime installs once a process, so one test sends both commands. */
    @Test
    fun refusesAWrongNameThenFinishesTheResumedActivity() {
        // setup drives the activity to resumed, making it the top activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val (refused, why) = send("com.example.Other")
        assertEquals(Activity.RESULT_CANCELED, refused)
        assertTrue(why!!.startsWith("Top Activity mismatch"))
        assertFalse(activity.isFinishing)

        // A blank name is accepted for any top activity, which is what the OK result asserted
        // below shows.
        val (code, message) = send(" ")
        assertEquals(Activity.RESULT_OK, code)
        assertEquals("finish() requested for android.app.Activity", message)
        assertTrue(activity.isFinishing)
    }
}
