// Stand-in for the ad SDK's analytics config store: the config read once through its reader.
package io.bidmachine.analytics.internal.storage

import io.bidmachine.analytics.internal.config.ConfigStoreReader

class ConfigStore(private val reader: ConfigStoreReader) {

    val config: String? by lazy { reader.readConfig() }
}
