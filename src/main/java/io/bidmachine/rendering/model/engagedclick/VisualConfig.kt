package io.bidmachine.rendering.model.engagedclick

/**
 * Set of parameters for analyzing Engaged Clicks
 */
class VisualConfig(downscaleMaxSidePx: Int, diffThreshold: Double, baselineMultiplier: Double) {

    /** default values, used when a passed parameter is not positive */
    companion object {
        /**
         * Example: VisualConfig(0, -1.0, 2.0) yields 128, 0.12 and 2.0. A NaN threshold or
         * multiplier also fails the > 0 check and takes the default.
         */
        const val DEFAULT_DOWNSCALE_MAX_SIDE_PX: Int = 128
        const val DEFAULT_DIFF_THRESHOLD: Double = 0.12
        const val DEFAULT_BASELINE_MULTIPLIER: Double = 1.3
    }

    /** max long side of the screen for the conversion of images for analysis */
    val downscaleMaxSidePx = if (downscaleMaxSidePx > 0) downscaleMaxSidePx else DEFAULT_DOWNSCALE_MAX_SIDE_PX

    /** difference threshold used for analysis */
    val diffThreshold = if (diffThreshold > 0) diffThreshold else DEFAULT_DIFF_THRESHOLD

    /** multiplier of the baseline value for assessing "ambient" background changes */
    val baselineMultiplier = if (baselineMultiplier > 0) baselineMultiplier else DEFAULT_BASELINE_MULTIPLIER
}
