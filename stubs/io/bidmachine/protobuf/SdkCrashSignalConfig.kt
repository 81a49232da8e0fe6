// Stand-in for the ad SDK's crash-signal settings message: the two switches the trackers read.
package io.bidmachine.protobuf

class SdkCrashSignalConfig(
    val crashTrackingEnabled: Boolean,
    val anrTrackingEnabled: Boolean,
)
