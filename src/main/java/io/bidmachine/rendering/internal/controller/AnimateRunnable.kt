/*
 * Animates a cached element by treating it as an AdformAnimator and passing true, animationParams
 * and callback to animate.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.adform.AdformAnimator
import io.bidmachine.rendering.model.animation.AnimationParams
import kotlinx.coroutines.CoroutineScope

internal class AnimateRunnable(
    private val obj: Any,
    private val scope: CoroutineScope,
    private val onFailure: () -> Unit,
    private val animationParams: AnimationParams,
    private val callback: () -> Unit
) : ErrorAwareRunnable {

    override fun onRun() {
        try {
            (obj as AdformAnimator).animate(true, animationParams, callback)
        } catch (t: Throwable) {
            // Any throwable, including the ClassCastException when obj is not an AdformAnimator,
            // first triggers onFailure. A throw from onFailure itself is dropped, so t is the
            // error that is rethrown.
            try {
                onFailure.invoke()
            } catch (t: Throwable) {
                // errors from the failure callback are ignored; the original error is rethrown
            }
            throw t
        }
    }
}
