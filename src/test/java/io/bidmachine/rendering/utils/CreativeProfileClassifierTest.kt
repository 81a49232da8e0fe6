/*
 * Checks how an ad is sorted into a creative profile, together with the source that decided it. A
 * user-interactive bid attribute wins outright. Otherwise markup hints in the display adm are
 * scanned, and anything else is regular with no source. The pair helper turns each
 * CreativeProfileInfo into a profile-source pair, so one assertEquals covers both.
 */
package io.bidmachine.rendering.utils

import com.explorestack.protobuf.adcom.Ad
import com.explorestack.protobuf.adcom.CreativeAttribute
import io.bidmachine.models.classifyCreativeProfile
import io.bidmachine.rendering.model.engagedclick.CreativeProfile
import io.bidmachine.rendering.model.engagedclick.CreativeProfileInfo
import io.bidmachine.rendering.model.engagedclick.ProfileSource
import org.junit.Assert.assertEquals
import org.junit.Test

class CreativeProfileClassifierTest {

    private fun CreativeProfileInfo.pair() = creativeProfile to profileSource

    /**
     * Builds an ad with no attributes and a display of markup only, with no native part.
     */
    private fun display(adm: String) = Ad(emptyList(), Ad.Display(adm, null))

    @Test
    fun theInteractiveAttributeMakesAPlayableWhateverTheMarkup() {
        val ad = Ad(listOf(CreativeAttribute.CREATIVE_ATTRIBUTE_USER_INTERACTIVE), Ad.Display("<p>static</p>", null))
        assertEquals(CreativeProfile.PLAYABLE to ProfileSource.BID_ATTR_13, ad.classifyCreativeProfile().pair())
    }

    @Test
    fun markupHintsGiveLikelyPlayableBeforeInteractiveHtml() {
        // A canvas plus a reference to a playable script ranks above the plainer interactive
        // hints.
        assertEquals(
            CreativeProfile.LIKELY_PLAYABLE to ProfileSource.ADM_HINT,
            display("<canvas></canvas><script src='Playable.js'></script>").classifyCreativeProfile().pair(),
        )
        // Each hint alone gives interactive HTML: an uppercase canvas tag, requestAnimationFrame,
        // a touchstart listener written with extra spacing, or an external script. The markup is
        // the assert message, so a failure names the case.
        for (adm in listOf(
            "<div><CANVAS id=c></div>",
            "<script>window.requestAnimationFrame(draw)</script>",
            "<script>el.addEventListener( 'touchstart', f)</script>",
            "<script src=\"https://cdn.example.com/ad.js\"></script>",
        )) {
            assertEquals(adm, CreativeProfile.INTERACTIVE_HTML to ProfileSource.ADM_HINT, display(adm).classifyCreativeProfile().pair())
        }
    }

    @Test
    fun otherMarkupNativeAdsAndLongScriptPagesAreRegular() {
        val regular = CreativeProfile.REGULAR to ProfileSource.NONE
        assertEquals(regular, display("<img src='banner.png'>").classifyCreativeProfile().pair())
        // A script tag followed by 200 paragraphs is classified regular, so a long page outweighs
        // a single script hint.
        val longPage = "<script src='https://cdn.example.com/a.js'></script>" + "<p>text</p>".repeat(200)
        assertEquals(regular, CreativeProfileClassifier.classifyByMarkup(longPage).pair())
        // A display with a native part is regular even when a canvas appears in the adm.
        assertEquals(regular, Ad(emptyList(), Ad.Display("<canvas>", Ad.Display.Native())).classifyCreativeProfile().pair())
    }
}
