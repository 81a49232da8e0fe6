// Stand-in for the ad SDK's visual diff engine: takes shots of a view and tells how much two shots differ (0..1).
package io.bidmachine.rendering.internal.detector.engagedclick

import android.graphics.Bitmap
import android.view.View

internal interface VisualDiffEngine {
    /** A shot of [view], or null when none can be taken. */
    suspend fun detect(view: View): Bitmap?

    /** The share of differing pixels between two shots, 0..1. */
    suspend fun compareAsync(first: Bitmap, second: Bitmap): Double
}
