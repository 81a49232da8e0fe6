// Stand-in for the ad SDK's safe cast.
package io.bidmachine.util

/** [obj] as this class, or null when it is not one. */
fun <T> Class<T>.castSafely(obj: Any?): T? = if (isInstance(obj)) cast(obj) else null
