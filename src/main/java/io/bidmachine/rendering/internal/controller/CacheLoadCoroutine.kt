/*
 * Looks up a cached object by key, checks that it is a PresentableView, and schedules presenting
 * it with the lock flag through UiUtils.onUiThread. A missing or wrongly typed entry is reported
 * under the method name and key, and nothing is shown.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.PresentableView
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.castSafely

import kotlinx.coroutines.CoroutineScope

internal class CacheLoadCoroutine(
    private val elementCache: AdPhaseControllerImpl,
    private val key: String,
    private val methodName: String,
    private val clazz: Class<PresentableView>,
    private val lock: Boolean
) {

    suspend operator fun CoroutineScope.invoke() {
        val value = elementCache.getCachedObject(key)
        if (value == null) {
            elementCache.reportMissing(methodName, key)
            return
        }
        // A null cast result counts as a type mismatch and is reported with the expected class's
        // simple name.
        val castedValue = clazz.castSafely(value)
        if (castedValue == null) {
            elementCache.reportWrongType(methodName, key, clazz.simpleName)
            return
        }
        UiUtils.onUiThread(ShowCachedRunnable(castedValue, this, lock))
    }

}
