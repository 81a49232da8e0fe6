// Stand-in for the ad SDK's URL helpers.
package io.bidmachine.util

import android.net.Uri

fun parseUri(url: String): Uri = Uri.parse(url.trim())

fun String?.isHttpUrl(): Boolean =
    this != null && (startsWith("http://", ignoreCase = true) || startsWith("https://", ignoreCase = true))
