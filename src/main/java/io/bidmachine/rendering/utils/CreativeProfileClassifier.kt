/*
 * Classifies ad markup into a creative profile by checking it case-insensitively against fixed
 * hint lists, in a set priority order. The markup is lowercased once, and every hint string is
 * lowercased when the lists are built, so plain contains checks ignore case. Playable hints are
 * checked first, then interactive HTML hints, then touch or pointer listener registration, then
 * short markup that loads a remote script. Any match is reported with source ADM_HINT. Markup that
 * matches nothing gets the shared default info.
 */
package io.bidmachine.rendering.utils

import io.bidmachine.rendering.model.engagedclick.CreativeProfile
import io.bidmachine.rendering.model.engagedclick.CreativeProfileInfo
import io.bidmachine.rendering.model.engagedclick.ProfileSource

object CreativeProfileClassifier {
    private val playableHints = listOf(
        "appdata.playable",
        "\"type\":\"p\"",
        "playable_click",
        "engaged_click_tracker",
        "tmlPlay",
        "window.dapi",
        "playable.js",
        "asset_provider=luna",
        "af_ad_type=playable",
        "af_ad_format=playable",
        "game.js",
        "playableInteraction",
        "playablefactory"
    ).map { it.lowercase() }

    private val interactiveHtmlHints = listOf(
        "<canvas",
        "webgl",
        "requestAnimationFrame",
        "ontouchstart",
        "phaser",
        "pixi",
        "cocos",
        "createjs",
        "playcanvas",
        "three.js",
        "bamAdConfig"
    ).map { it.lowercase() }
    private val touchListenerPatterns = listOf(
        Regex("addEventListener\\s*\\(\\s*[\"'`]?(touch|pointer)", RegexOption.IGNORE_CASE)
    )
    private val scriptSrcPattern = Regex("<script[^>]*src\\s*=\\s*[\"']?http", RegexOption.IGNORE_CASE)

    fun classifyByMarkup(adm: String): CreativeProfileInfo {
        val markup = adm.lowercase()
        // The return inside forEach leaves classifyByMarkup on the first matching hint, so
        // playable outranks every later check.
        playableHints.forEach { hint ->
            if (markup.contains(hint)) return CreativeProfileInfo(CreativeProfile.LIKELY_PLAYABLE, ProfileSource.ADM_HINT)
        }
        if (interactiveHtmlHints.any { markup.contains(it) }) return CreativeProfileInfo(
            CreativeProfile.INTERACTIVE_HTML,
            ProfileSource.ADM_HINT
        )
        if (touchListenerPatterns.any { it.containsMatchIn(markup) }) return CreativeProfileInfo(
            CreativeProfile.INTERACTIVE_HTML,
            ProfileSource.ADM_HINT
        )
        // Only markup of at most 1500 characters counts here. A 1400-character tag loading a
        // script from an http or https URL is INTERACTIVE_HTML. The same tag padded to 2000
        // characters falls through to the default.
        if (markup.length <= 1500 && scriptSrcPattern.containsMatchIn(markup)) return CreativeProfileInfo(
            CreativeProfile.INTERACTIVE_HTML,
            ProfileSource.ADM_HINT
        )
        return CreativeProfileInfo.DEFAULT_CREATIVE_PROFILE_INFO
    }
}
