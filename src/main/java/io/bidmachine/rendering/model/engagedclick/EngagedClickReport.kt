package io.bidmachine.rendering.model.engagedclick

/**
 * Information about engaged click events
 * @param engagedClickAction value of user action
 * @param profile - nature of creative
 * @param source - source of additional information about creative
 * @param diffScore - (optional) analytical indicator of differences in the ad before and after interaction
 * @param ambientDiff - (optional) ambient difference indicator
 * @param interactionDurationMs - duration of interactions with the ad before the click
 */
class EngagedClickReport(
    val engagedClickAction: EngagedClickAction,
    val profile: CreativeProfile,
    val source: ProfileSource,
    val diffScore: Double?,
    val ambientDiff: Double?,
    val interactionDurationMs: Long
) {
    /**
     * Lists every field on one line; a null diffScore or ambientDiff prints as "null".
     */
    override fun toString(): String {
        return "engagedClickAction - $engagedClickAction, " +
                "profile - $profile, " +
                "source - $source, " +
                "diffScore - $diffScore, " +
                "ambientDiff - $ambientDiff, " +
                "interactionDurationMs - $interactionDurationMs"
    }
}
