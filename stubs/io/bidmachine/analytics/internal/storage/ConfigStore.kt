// Stand-in for the ad SDK's analytics config store: holds the reader it is built with.
package io.bidmachine.analytics.internal.storage

import io.bidmachine.analytics.internal.config.ConfigStoreReader

class ConfigStore(private val reader: ConfigStoreReader)
