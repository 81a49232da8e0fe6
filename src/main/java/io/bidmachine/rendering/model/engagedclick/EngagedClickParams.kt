package io.bidmachine.rendering.model.engagedclick

/**
 * Set of metadata for understanding nature of creative and set of parameters for detecting of Engaged Clicks
 * @param interactionWindowMs - interaction window duration, in milliseconds
 * @param visualConfig - (optional) set of parameters for analyzing Engaged Clicks
 * @param creativeProfileInfo - additional information (nature of creative + its source)
 * @param engagedClickTrackingObject - (optional) tracking of Engaged Clicks
 */
class EngagedClickParams(
    val interactionWindowMs: Long,
    val visualConfig: VisualConfig?,
    val creativeProfileInfo: CreativeProfileInfo,
    val engagedClickTrackingObject: EngagedClickTrackingObject?,
    val isReclassifyByAdm: Boolean = false
)
