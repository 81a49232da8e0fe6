// Stand-in for the ad SDK's analytics config view: reads the config text kept in shared preferences.
package io.bidmachine.analytics.internal.config

import android.content.Context

class ConfigView(private val context: Context) : ConfigStoreReader {

    override fun readConfig(): String? =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_CONFIG, null)

    companion object {
        const val PREFS_NAME = "bidmachine_analytics_config"
        const val KEY_CONFIG = "config"
    }
}
