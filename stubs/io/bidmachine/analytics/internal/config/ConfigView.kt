// Stand-in for the ad SDK's analytics config view: the config reader, built on the app context.
package io.bidmachine.analytics.internal.config

import android.content.Context

class ConfigView(private val context: Context) : ConfigStoreReader
