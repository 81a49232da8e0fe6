// Stand-in for the ad SDK's tracking event types: the two that the crash and ANR trackers send.
package io.bidmachine

enum class TrackEventType {
    CrashReport,
    AnrReport,
}
