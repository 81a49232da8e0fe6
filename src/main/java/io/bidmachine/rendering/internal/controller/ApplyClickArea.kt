/*
 * Resolves objectId in the ElementCache, checks the element against clazz, and passes an
 * ApplyClickAreaRunnable carrying clickArea to UiUtils.onUiThread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.iab.utils.ClickAreaFactory
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.castSafely
import kotlinx.coroutines.CoroutineScope

class ApplyClickArea(
    private val cache: ElementCache,
    private val objectId: String,
    private val methodName: String,
    private val clazz: Class<*>,
    private val clickArea: ClickAreaFactory
) {

    suspend fun runSuspend(scope: CoroutineScope) {
        // Unlike AnimateCachedObject, there is no failure callback here: a missing or mistyped
        // element is only reported to ElementCache, and the call returns.
        val obj = cache.getElement(objectId) ?: run {
            ElementCache.reportMissing(cache, methodName, objectId)
            return
        }
        val element = clazz.castSafely(obj) ?: run {
            ElementCache.reportTypeMismatch(cache, methodName, objectId, clazz.simpleName)
            return
        }
        UiUtils.onUiThread(ApplyClickAreaRunnable(element, scope, clickArea))
    }
}
