/*
 * Turns URL strings into a media source. Each string goes through Utils.getValidUrl, non-HTTP
 * results are dropped, and null is returned when nothing remains.
 */
package io.bidmachine.rendering.model

import android.webkit.MimeTypeMap
import io.bidmachine.util.Utils
import io.bidmachine.util.isHttpUrl

fun List<String>.urlsToMediaSource(): MediaSource? = this
    .asSequence()
    .map { Utils.getValidUrl(it) }
    .filter { it.isHttpUrl() }
    .toList()
    .takeIf { it.isNotEmpty() }
    ?.run {
        // An HLS playlist is streamed, anything else is preloaded
        find { url ->
            runCatching {
                // The first URL with an m3u8 extension, matched case-insensitively, is the only
                // one streamed; a lookup that throws counts as no match, and the preload source
                // keeps the whole filtered list.
                MimeTypeMap.getFileExtensionFromUrl(url).equals("m3u8", ignoreCase = true)
            }.getOrDefault(false)
        }?.let { UrlMediaSource(it, MediaSource.DeliveryType.STREAM) }
            ?: UrlMediaSource(this, MediaSource.DeliveryType.PRELOAD)
    }
