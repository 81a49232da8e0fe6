// Stand-in for the ad SDK's string helper: a number from text, or null when it is none.
package io.bidmachine.util

fun String?.toLongOrDefault(): Long? = this?.trim()?.toLongOrNull()
