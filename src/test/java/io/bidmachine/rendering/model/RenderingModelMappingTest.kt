/*
 * Covers three mappers that turn ad data into rendering models. Lists of media URLs become a
 * UrlMediaSource, and a native disclaimer asset becomes text and a ratio. A list of measurer
 * factories becomes one composite measurer. Each test feeds mixed valid and invalid input and
 * checks what survives.
 */
package io.bidmachine.rendering.model

import android.content.Context
import com.explorestack.protobuf.adcom.Ad
import io.bidmachine.displays.mapper.DisclaimerDataMapper
import io.bidmachine.rendering.measurer.CompositeHtmlMeasurer
import io.bidmachine.rendering.measurer.CompositeHtmlMeasurerFactory
import io.bidmachine.rendering.measurer.HtmlMeasurer
import io.bidmachine.rendering.measurer.HtmlMeasurerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RenderingModelMappingTest {

    @Test
    fun anHlsUrlIsStreamedAndOtherHttpUrlsArePreloaded() {
        // An m3u8 URL, matched case-insensitively, makes the whole source a STREAM holding only
        // that URL; the ftp and mp4 entries are dropped.
        val hls = listOf(" ftp://a/b.mp4", "https://cdn.example.com/v.mp4", "https://cdn.example.com/live.M3U8") .urlsToMediaSource() as UrlMediaSource
        assertEquals(MediaSource.DeliveryType.STREAM to listOf("https://cdn.example.com/live.M3U8"), hls.deliveryType to hls.urls)
        // Without an HLS URL, http and https entries are trimmed and kept in order as PRELOAD, and
        // blank entries are dropped.
        val files = listOf("  https://cdn.example.com/v.mp4 ", "", "http://cdn.example.com/w.webm").urlsToMediaSource() as UrlMediaSource
        assertEquals(
            MediaSource.DeliveryType.PRELOAD to listOf("https://cdn.example.com/v.mp4", "http://cdn.example.com/w.webm"),
            files.deliveryType to files.urls,
        )
        // When no http or https URL remains, the result is null and no empty source is built.
        assertNull(listOf("file:///sdcard/v.mp4", " ").urlsToMediaSource())
    }

    @Test
    fun aDisclaimerBecomesTextAndARatio() {
        val data = DisclaimerDataMapper().map(Ad.Display.Native.Asset(Ad.Display.Native.Asset.Disclaimer("Sponsored", 25)))!!
        // The second value, 25, maps to a ratio of 0.25, so it is read as a percentage.
        assertEquals("Sponsored" to 0.25f, data.text to data.ratio)
        // An asset with no disclaimer maps to null.
        assertNull(DisclaimerDataMapper().map(Ad.Display.Native.Asset(null)))
    }

    @Test
    fun theCompositeFactorySkipsFailingAndEmptyFactories() {
        val measurer = object : HtmlMeasurer {}
        val factories = listOf(
            HtmlMeasurerFactory { throw IllegalStateException("no sdk") },
            HtmlMeasurerFactory { null },
            HtmlMeasurerFactory { measurer },
        )
        val context: Context = RuntimeEnvironment.getApplication()
        // A factory that throws and one that returns null are both skipped; only the real measurer
        // is kept.
        assertEquals(listOf(measurer), (CompositeHtmlMeasurerFactory(factories).createHtmlMeasurer(context) as CompositeHtmlMeasurer).measurers)
        // When no factory yields a measurer, or the factory list is null, no composite is
        // returned.
        assertNull(CompositeHtmlMeasurerFactory(factories.take(2)).createHtmlMeasurer(context))
        assertNull(CompositeHtmlMeasurerFactory(null).createHtmlMeasurer(context))
    }
}
