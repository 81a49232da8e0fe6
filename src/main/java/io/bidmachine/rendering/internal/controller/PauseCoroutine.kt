/*
 * Resolves the element under key, confirms it fits clazz and posts its pause() call, made through
 * y, to UiUtils.onUiThread. A missing element or a failed cast returns early after f.a.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.y
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.castSafely
import kotlinx.coroutines.CoroutineScope

class PauseCoroutine(
    private val elementCache: f,
    private val key: String,
    private val methodName: String,
    private val clazz: Class<*>,
) {

    suspend fun invokeAsync(scope: CoroutineScope) {
        val element = elementCache.c(key)
        if (element == null) {
            f.a(elementCache, methodName, key)
            return
        }
        // onRun casts to y without rechecking, so clazz needs to name y or a subtype for that cast
        // to hold.
        val playable = clazz.castSafely(element)
        if (playable == null) {
            f.a(elementCache, methodName, key, clazz.simpleName)
            return
        }
        UiUtils.onUiThread(object : ErrorAwareRunnable {
            override fun onRun() {
                (playable as y).pause()
            }
        })
    }
}
