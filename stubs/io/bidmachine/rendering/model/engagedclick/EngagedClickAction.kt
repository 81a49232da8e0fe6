// Stand-in for the ad SDK's engaged-click action.
package io.bidmachine.rendering.model.engagedclick

enum class EngagedClickAction(val value: String) {
    EXPAND("expand"),
    COLLAPSE("collapse"),
    VISUAL_DIFF("visual_diff"),
}
