/*
 * Handles a broadcast that asks the app to finish its currently resumed Activity, optionally only
 * when that Activity's class name matches a given extra. onReceive normalizes the extra.
 * finishTopActivity then asks the shared TopActivityTracker for the resumed Activity and runs its
 * checks in turn. The outcome is set as the broadcast result code and data and is also logged.
 */
package com.applovin.feature.topclose

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Log

class CloseTopReceiver(
    private val activityTracker: TopActivityTracker
) : BroadcastReceiver() {
    private data class FinishResult(
        val accepted: Boolean,
        val message: String
    )

    /**
     * Must run on the main looper, where lifecycle callbacks update the tracker. Checks run in
     * this order: no Activity, class mismatch, already finishing. The first one that fails
     * supplies the returned message.
     */
    private fun finishTopActivity(expectedClassName: String?): FinishResult {
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "finishTopActivity must run on the main thread"
        }

        val activity = activityTracker.currentActivity()
            ?: return FinishResult(false, "No resumed Activity to finish")

        val actualClassName = activity.javaClass.name
        /**
         * A null expected name skips the class check, so any resumed Activity is finished.
         */
        if (expectedClassName != null && expectedClassName != actualClassName) {
            return FinishResult(false, "Top Activity mismatch: expected=$expectedClassName actual=$actualClassName")
        }

        if (activity.isFinishing || activity.isDestroyed) {
            return FinishResult(false, "Top Activity is already finishing: $actualClassName")
        }

        return try {
            activity.finish()
            FinishResult(true, "finish() requested for $actualClassName")
        } catch (error: Throwable) {
            FinishResult(false, "finish() failed for $actualClassName: ${error.javaClass.simpleName}: ${error.message}")
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != CloseTopCommand.ACTION_FINISH_TOP_ACTIVITY) return

        // Blank or whitespace-only values become null, so "  " means no class filter rather than a
        // guaranteed mismatch.
        val expectedClassName = intent.getStringExtra(CloseTopCommand.EXTRA_EXPECTED_ACTIVITY)
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
        val result = finishTopActivity(expectedClassName)
        // For example, a successful finish yields RESULT_OK with "finish() requested for <class>",
        // and a mismatch yields RESULT_CANCELED with the expected and actual names.
        resultCode = if (result.accepted) Activity.RESULT_OK else Activity.RESULT_CANCELED
        resultData = result.message

        if (result.accepted) {
            Log.i(TAG, result.message)
        } else {
            Log.w(TAG, result.message)
        }
    }

    private companion object {
        const val TAG = "CloseTopFeature"
    }
}
