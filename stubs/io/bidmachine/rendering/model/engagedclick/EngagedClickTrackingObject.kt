// Stand-in for the ad SDK's engaged-click tracker.
package io.bidmachine.rendering.model.engagedclick

interface EngagedClickTrackingObject {
    fun reportEngagedClick(engagedClickReport: EngagedClickReport)
}
