/*
 * Fetches the element stored under key from elementCache, checks it against clazz with castSafely
 * and, on the UI thread, calls l() on it as an A. A null lookup or a failed check ends the call
 * after the matching f.a call.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.A
import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.castSafely
import kotlinx.coroutines.CoroutineScope

class LifecycleCoroutine(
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
        val lifecycleListener = clazz.castSafely(element)
        if (lifecycleListener == null) {
            // Unlike the null case, this f.a call also gets clazz.simpleName.
            f.a(elementCache, methodName, key, clazz.simpleName)
            return
        }
        UiUtils.onUiThread(object : ErrorAwareRunnable {
            override fun onRun() {
                (lifecycleListener as A).l()
            }
        })
    }
}
