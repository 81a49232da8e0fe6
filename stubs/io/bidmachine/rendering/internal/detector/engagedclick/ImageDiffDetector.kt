// Stand-in for the ad SDK's image diff detector: draws the view downscaled and counts the pixels that changed.
package io.bidmachine.rendering.internal.detector.engagedclick

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import io.bidmachine.rendering.model.engagedclick.EngagedClickParams
import io.bidmachine.rendering.model.engagedclick.VisualConfig
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

internal class ImageDiffDetector(params: EngagedClickParams) : VisualDiffEngine {

    private val maxSidePx = params.visualConfig?.downscaleMaxSidePx ?: VisualConfig.DEFAULT_DOWNSCALE_MAX_SIDE_PX

    override suspend fun detect(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val scale = minOf(1f, maxSidePx.toFloat() / max(view.width, view.height))
        val width = max(1, (view.width * scale).roundToInt())
        val height = max(1, (view.height * scale).roundToInt())
        return runCatching {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { shot ->
                val canvas = Canvas(shot)
                canvas.scale(scale, scale)
                view.draw(canvas)
            }
        }.getOrNull()
    }

    override suspend fun compareAsync(first: Bitmap, second: Bitmap): Double {
        if (first.width != second.width || first.height != second.height) return 1.0
        val count = first.width * first.height
        val firstPixels = IntArray(count).also { first.getPixels(it, 0, first.width, 0, 0, first.width, first.height) }
        val secondPixels = IntArray(count).also { second.getPixels(it, 0, second.width, 0, 0, second.width, second.height) }
        var changed = 0
        for (i in 0 until count) {
            val delta = abs(Color.red(firstPixels[i]) - Color.red(secondPixels[i])) +
                abs(Color.green(firstPixels[i]) - Color.green(secondPixels[i])) +
                abs(Color.blue(firstPixels[i]) - Color.blue(secondPixels[i]))
            if (delta > PIXEL_TOLERANCE) changed++
        }
        return changed.toDouble() / count
    }

    private companion object {
        const val PIXEL_TOLERANCE = 24
    }
}
