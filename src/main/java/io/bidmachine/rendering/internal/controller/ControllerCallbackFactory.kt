/*
 * Turns the controller into a no-argument function that builds a new inner ControllerCallback of
 * that controller on every call.
 */
package io.bidmachine.rendering.internal.controller

internal class ControllerCallbackFactory(private val receiver: AdPhaseControllerImpl) :
    () -> AdPhaseControllerImpl.ControllerCallback {

    fun newControllerCallback() = receiver.ControllerCallback()

    override fun invoke(): AdPhaseControllerImpl.ControllerCallback = newControllerCallback()

}
