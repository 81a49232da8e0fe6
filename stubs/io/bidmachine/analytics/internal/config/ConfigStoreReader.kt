// Stand-in for the ad SDK's analytics config reader interface: the stored config text, if any.
package io.bidmachine.analytics.internal.config

interface ConfigStoreReader {
    fun readConfig(): String?
}
