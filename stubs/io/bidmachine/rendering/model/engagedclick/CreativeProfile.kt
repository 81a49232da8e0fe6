// Stand-in for the ad SDK's creative profile: the nature of a creative.
package io.bidmachine.rendering.model.engagedclick

enum class CreativeProfile(val value: String) {
    REGULAR("regular"),
    PLAYABLE("playable"),
    LIKELY_PLAYABLE("likely_playable"),
    INTERACTIVE_HTML("interactive_html"),
}
