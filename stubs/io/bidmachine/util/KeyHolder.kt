// Stand-in for the ad SDK's keyed values: an enum constant found by its key.
package io.bidmachine.util

interface KeyHolder {
    val key: String
}

fun <T : KeyHolder> Array<T>.find(key: String?): T? = firstOrNull { it.key == key }
