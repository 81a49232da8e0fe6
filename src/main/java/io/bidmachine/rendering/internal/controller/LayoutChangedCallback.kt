/*
 * Exposes an event controller's layout-change handler as a no-argument function that forwards each
 * invocation to onLayoutChanged.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.event.EventController

internal class LayoutChangedCallback(private val receiver: EventController) : () -> Unit {

    fun callOnLayoutChanged() = receiver.onLayoutChanged()

    override fun invoke() = callOnLayoutChanged()

}
