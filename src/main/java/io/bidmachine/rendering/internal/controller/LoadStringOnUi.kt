/*
 * Resolves objectId in the ElementCache, checks the element against clazz, and passes an
 * ApplyStringRunnable carrying value to UiUtils.onUiThread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.castSafely
import kotlinx.coroutines.CoroutineScope

class LoadStringOnUi(
    private val cache: ElementCache,
    private val objectId: String,
    private val methodName: String,
    private val clazz: Class<*>,
    private val value: String
) {

    suspend fun runSuspend(scope: CoroutineScope) {
        // On a missing or mistyped element, the failure is reported to ElementCache under
        // methodName and no runnable is scheduled.
        val obj = cache.getElement(objectId) ?: run {
            ElementCache.reportMissing(cache, methodName, objectId)
            return
        }
        val element = clazz.castSafely(obj) ?: run {
            ElementCache.reportTypeMismatch(cache, methodName, objectId, clazz.simpleName)
            return
        }
        UiUtils.onUiThread(ApplyStringRunnable(element, scope, value))
    }
}
