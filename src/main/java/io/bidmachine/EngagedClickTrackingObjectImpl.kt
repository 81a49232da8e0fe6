/*
 * Forwards each engaged-click report to the UnifiedAdCallback as a one-entry map keyed
 * engaged_click_context, and skips any report whose conversion to a protobuf Value yields null.
 */
package io.bidmachine

import io.bidmachine.rendering.model.engagedclick.EngagedClickReport
import io.bidmachine.rendering.model.engagedclick.EngagedClickTrackingObject
import io.bidmachine.unified.UnifiedAdCallback

internal class EngagedClickTrackingObjectImpl(
    private val unifiedAdCallback: UnifiedAdCallback,
) : EngagedClickTrackingObject {

    override fun reportEngagedClick(engagedClickReport: EngagedClickReport) {
        val contextValue = engagedClickReport.toContextValue() ?: return
        unifiedAdCallback.onEngagedClick(
            mapOf("engaged_click_context" to contextValue),
        )
    }
}
