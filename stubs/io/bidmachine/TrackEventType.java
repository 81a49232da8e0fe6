// Stand-in for the ad SDK's tracked event types.
package io.bidmachine;

public enum TrackEventType {
    CrashReport,
    AnrReport
}
