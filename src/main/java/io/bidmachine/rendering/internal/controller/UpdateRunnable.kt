/*
 * Wraps a rendering component so that running it as an ErrorAwareRunnable calls its update method.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.RenderingComponent

internal class UpdateRunnable(private val target: RenderingComponent) : ErrorAwareRunnable {

    override fun onRun() = target.update()

}
