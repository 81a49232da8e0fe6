/*
 * Casts target to AdTarget and calls update(), which throws ClassCastException when target has
 * another type.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.AdTarget
import io.bidmachine.rendering.internal.ErrorAwareRunnable

class StopRunnable(
    private val target: Any
) : ErrorAwareRunnable {

    override fun onRun() {
        (target as AdTarget).update()
    }
}
