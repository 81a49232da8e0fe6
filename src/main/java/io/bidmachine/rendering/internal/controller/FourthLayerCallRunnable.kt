/*
 * Wraps a layer so that running it as an ErrorAwareRunnable renders that layer.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.Layer

internal class FourthLayerCallRunnable(private val target: Layer) : ErrorAwareRunnable {

    override fun onRun() = target.render()

}
