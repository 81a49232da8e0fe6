/*
 * Builds one composite HTML measurer by asking every given factory for a measurer with the
 * application context. A factory that throws or returns null is skipped, and null is returned when
 * the list is null or empty or yields no measurer.
 */
package io.bidmachine.rendering.measurer

import android.content.Context

class CompositeHtmlMeasurerFactory(
    private val measurerFactoryList: List<MeasurerFactory>?
) : HtmlMeasurerFactory {

    override fun createHtmlMeasurer(context: Context): HtmlMeasurer? {
        if (measurerFactoryList.isNullOrEmpty()) {
            return null
        }
        val appContext: Context = context.applicationContext
        val measurerList = measurerFactoryList.mapNotNull { measurerFactory ->
            kotlin.runCatching { measurerFactory.createHtmlMeasurer(appContext) }.getOrNull()
        }
        if (measurerList.isEmpty()) {
            return null
        }
        return CompositeHtmlMeasurer(measurerList)
    }
}
