// Stand-in for the ad SDK's session-start store: the last session start, kept in shared preferences.
package io.bidmachine

import android.content.Context

object SessionStartStore {

    private const val PREFS_NAME = "bidmachine_session"
    private const val KEY_LAST_SESSION_START = "last_session_start"

    fun getLastSessionStart(context: Context): Long =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_LAST_SESSION_START, 0L)

    fun setLastSessionStart(context: Context, time: Long) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putLong(KEY_LAST_SESSION_START, time).apply()
    }
}
