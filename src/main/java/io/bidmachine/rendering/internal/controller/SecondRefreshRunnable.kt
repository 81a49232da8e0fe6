/*
 * Wraps a rendering component so that running it as an ErrorAwareRunnable refreshes that
 * component.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.RenderingComponent

internal class SecondRefreshRunnable(private val target: RenderingComponent) : ErrorAwareRunnable {

    override fun onRun() = target.refresh()

}
