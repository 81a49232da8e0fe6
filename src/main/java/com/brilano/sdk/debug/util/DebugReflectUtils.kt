/*
 * Calls a public no-argument method by name and returns its result with an unchecked cast.
 */
package com.brilano.sdk.debug.util

/** Reflective calls; a missing method or a failing call throws, so callers can fall back. */
object DebugReflectUtils {
    @Suppress("UNCHECKED_CAST")
    fun <T> invokeMethod(clazz: Class<*>, methodName: String, target: Any?): T? {
        // Inherited public methods count; a static one takes a null target.
        val method = clazz.getMethod(methodName)
        return method.invoke(target) as T?
    }
}
