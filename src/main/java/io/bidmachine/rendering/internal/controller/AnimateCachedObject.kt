/*
 * Fetches the element stored under objectId in the ElementCache, checks that it is an instance of
 * clazz, and passes an AnimateRunnable wrapping it to UiUtils.onUiThread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.model.animation.AnimationParams
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.castSafely
import kotlinx.coroutines.CoroutineScope

internal class AnimateCachedObject(
    private val cache: ElementCache,
    private val objectId: String,
    private val methodName: String,
    private val onFailure: () -> Unit,
    private val clazz: Class<*>,
    private val animationParams: AnimationParams,
    private val callback: () -> Unit
) {

    suspend fun runSuspend(scope: CoroutineScope) {
        // If the element is missing or is not a clazz, the problem is reported under methodName
        // and onFailure is invoked before returning, so the caller learns that no animation will
        // run.
        val obj = cache.getElement(objectId) ?: run {
            ElementCache.reportMissing(cache, methodName, objectId)
            onFailure.invoke()
            return
        }
        val element = clazz.castSafely(obj) ?: run {
            ElementCache.reportTypeMismatch(cache, methodName, objectId, clazz.simpleName)
            onFailure.invoke()
            return
        }
        UiUtils.onUiThread(AnimateRunnable(element, scope, onFailure, animationParams, callback))
    }
}
