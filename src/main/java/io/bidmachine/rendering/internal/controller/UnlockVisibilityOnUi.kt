/*
 * Resolves objectId in the ElementCache, checks the element against clazz, and passes an
 * UnlockVisibilityRunnable for it to UiUtils.onUiThread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.castSafely
import kotlinx.coroutines.CoroutineScope

class UnlockVisibilityOnUi(
    private val cache: ElementCache,
    private val objectId: String,
    private val methodName: String,
    private val clazz: Class<*>
) {

    suspend fun runSuspend(scope: CoroutineScope) {
        // A missing or mistyped element is reported to ElementCache under methodName, and nothing
        // is scheduled.
        val obj = cache.getElement(objectId) ?: run {
            ElementCache.reportMissing(cache, methodName, objectId)
            return
        }
        val element = clazz.castSafely(obj) ?: run {
            ElementCache.reportTypeMismatch(cache, methodName, objectId, clazz.simpleName)
            return
        }
        UiUtils.onUiThread(UnlockVisibilityRunnable(element, scope))
    }
}
