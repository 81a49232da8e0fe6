/*
 * Converts spinner indexes and localized labels into AdFormat and PlcType values, and formats back
 * into display labels.
 */
package com.brilano.sdk.debug.bean

import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.getString

/**
 * Indexes 0 to 4 map in order; any other value, including negatives, gives MEDIA_VIDEO.
 */
internal fun indexToAdFormat(index: Int) = when (index) {
    0 -> AdFormat.NATIVE
    1 -> AdFormat.REWARD_VIDEO
    2 -> AdFormat.BANNER
    3 -> AdFormat.INTERSTITIAL
    4 -> AdFormat.SPLASH
    else -> AdFormat.MEDIA_VIDEO
}

/**
 * Only 1 gives NORMAL; for example 0 or 2 both give SHARE.
 */
internal fun indexToPlcType(index: Int) = when (index) {
    1 -> PlcType.NORMAL
    else -> PlcType.SHARE
}

/**
 * Matches the current locale's format strings, so input must equal that exact text; anything
 * unmatched gives MEDIA_VIDEO.
 */
internal fun stringToAdFormat(str: String) = when (str) {
    getString(R.string.brilano_debug_sdk_format_native) -> AdFormat.NATIVE
    getString(R.string.brilano_debug_sdk_format_reward_video) -> AdFormat.REWARD_VIDEO
    getString(R.string.brilano_debug_sdk_format_interstitial) -> AdFormat.INTERSTITIAL
    getString(R.string.brilano_debug_sdk_format_splash) -> AdFormat.SPLASH
    getString(R.string.brilano_debug_sdk_format_banner) -> AdFormat.BANNER
    else -> AdFormat.MEDIA_VIDEO
}

/**
 * Uses the network label strings, not the format strings that stringToAdFormat matches, so a label
 * from here does not map back.
 */
internal fun adFormatToLabel(format: AdFormat): String {
    return when (format) {
        AdFormat.NATIVE -> getString(R.string.brilano_debug_network_native)
        AdFormat.BANNER -> getString(R.string.brilano_debug_network_banner)
        AdFormat.SPLASH -> getString(R.string.brilano_debug_network_splash)
        AdFormat.INTERSTITIAL -> getString(R.string.brilano_debug_network_interstitial)
        AdFormat.REWARD_VIDEO -> getString(R.string.brilano_debug_network_reward_video)
        else -> getString(R.string.brilano_debug_network_media_info)
    }
}
