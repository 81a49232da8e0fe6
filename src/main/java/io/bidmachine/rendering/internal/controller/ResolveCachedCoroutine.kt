package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.IntegerCallback
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.castSafely
import kotlinx.coroutines.CoroutineScope

/*
 * Looks up the element by key, checks that it has the expected class and hands it,
 * together with the optional value, to a callback run on the UI thread.
 */
class ResolveCachedCoroutine<T : Any>(
    private val elementCache: f,
    private val key: String,
    private val methodName: String,
    private val clazz: Class<T>,
    private val value: Int?,
) {

    /**
     * Stops at the first failed check, so the callback is built only for a present element of type
     * T.
     */
    suspend fun invokeAsync(scope: CoroutineScope) {
        val element = elementCache.c(key)
        if (element == null) {
            f.a(elementCache, methodName, key)
            return
        }
        val typed = clazz.castSafely(element)
        if (typed == null) {
            f.a(elementCache, methodName, key, clazz.simpleName)
            return
        }
        // value is passed on as given, null included.
        UiUtils.onUiThread(IntegerCallbackRunnable(typed as IntegerCallback, scope, value))
    }
}
