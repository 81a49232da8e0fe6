/*
 * Forwards one progress report to the element under key. The element is looked up, checked against
 * clazz and then, on the UI thread, given position, duration and fraction through z.a.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.z
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.castSafely
import kotlinx.coroutines.CoroutineScope

class ProgressUpdateCoroutine(
    private val elementCache: f,
    private val key: String,
    private val methodName: String,
    private val clazz: Class<*>,
    private val position: Long,
    private val duration: Long,
    private val fraction: Float,
) {

    suspend fun invokeAsync(scope: CoroutineScope) {
        val element = elementCache.c(key)
        if (element == null) {
            f.a(elementCache, methodName, key)
            return
        }
        val progressListener = clazz.castSafely(element)
        if (progressListener == null) {
            f.a(elementCache, methodName, key, clazz.simpleName)
            return
        }
        // The three values are fixed at construction and passed on unchanged, so position 5000,
        // duration 20000 and fraction 0.25f reach z.a exactly as given.
        UiUtils.onUiThread(object : ErrorAwareRunnable {
            override fun onRun() {
                (progressListener as z).a(position, duration, fraction)
            }
        })
    }
}
