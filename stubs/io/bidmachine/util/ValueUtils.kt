// Stand-in for the ad SDK's value conversions.
package io.bidmachine.util

fun Any?.toStringOrDefault(): String = this?.toString() ?: ""

/** This number divided by [divisor], e.g. a percentage by 100. */
fun Number.toRatio(divisor: Float): Float = toFloat() / divisor
