// Stand-in for the ad SDK's string helper: a number from text, or the default when it is none.
package io.bidmachine.util

fun String?.toLongOrDefault(default: Long? = null): Long? = this?.trim()?.toLongOrNull() ?: default
