// Stand-in for the ad SDK's analytics settings store: string settings in shared preferences.
package io.bidmachine.analytics.internal.storage

import android.content.Context

class SettingsStore(context: Context) {

    private val preferences = context.getSharedPreferences("bidmachine_analytics_settings", Context.MODE_PRIVATE)

    fun get(key: String): String? = preferences.getString(key, null)

    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }
}
