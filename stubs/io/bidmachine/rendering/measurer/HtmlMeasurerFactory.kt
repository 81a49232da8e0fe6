// Stand-in for the ad SDK's HTML measurer factory, also named MeasurerFactory.
package io.bidmachine.rendering.measurer

import android.content.Context

typealias MeasurerFactory = HtmlMeasurerFactory

fun interface HtmlMeasurerFactory {
    fun createHtmlMeasurer(context: Context): HtmlMeasurer?
}
