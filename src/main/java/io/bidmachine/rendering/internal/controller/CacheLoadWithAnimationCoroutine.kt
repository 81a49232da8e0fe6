/*
 * Fetches a cached element by key, checks that it is an AdFormElement, and schedules its animation
 * on the UI thread through AnimationRunnable. Unlike the plain cache load, a missing or wrongly
 * typed entry is reported and also triggers onAnimationFail, so the caller learns of the failure
 * before any animation starts.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.adform.AdFormElement
import io.bidmachine.rendering.model.animation.AnimationParams
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.castSafely

import kotlinx.coroutines.CoroutineScope

internal class CacheLoadWithAnimationCoroutine(
    private val elementCache: AdPhaseControllerImpl,
    private val key: String,
    private val methodName: String,
    private val onAnimationFail: () -> Unit,
    private val clazz: Class<AdFormElement>,
    private val params: AnimationParams,
    private val onAnimationEnd: () -> Unit
) {

    suspend operator fun CoroutineScope.invoke() {
        val value = elementCache.getCachedObject(key)
        if (value == null) {
            elementCache.reportMissing(methodName, key)
            onAnimationFail()
            return
        }
        val castedValue = clazz.castSafely(value)
        if (castedValue == null) {
            elementCache.reportWrongType(methodName, key, clazz.simpleName)
            onAnimationFail()
            return
        }
        // Errors thrown while starting the animation are handled inside AnimationRunnable, which
        // also calls onAnimationFail.
        UiUtils.onUiThread(AnimationRunnable(castedValue, this, onAnimationFail, params, onAnimationEnd))
    }

}
