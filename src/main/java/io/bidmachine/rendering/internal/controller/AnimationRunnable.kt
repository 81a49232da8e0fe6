/*
 * Runs an animation of one ad form element with the given parameters. If starting it throws, the
 * failure callback is called and the same error is then rethrown.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.adform.AdFormElement
import io.bidmachine.rendering.model.animation.AnimationParams

import kotlinx.coroutines.CoroutineScope

internal class AnimationRunnable(
    private val target: AdFormElement,
    private val ignore: CoroutineScope,
    private val onAnimationFail: () -> Unit,
    private val params: AnimationParams,
    private val onAnimationEnd: () -> Unit
) : ErrorAwareRunnable {

    override fun onRun() = try {
        target.animate(false, params, onAnimationEnd)
    } catch (throwable: Throwable) {
        // The inner guard stops an error in the failure callback from replacing the original
        // throwable rethrown below.
        try {
            onAnimationFail()
        } catch (_: Throwable) {
            /* Just closing an exception */
        }
        throw throwable
    }

}
