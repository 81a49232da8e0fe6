/*
 * Turns the controller into a no-argument function that builds a new inner ControllerListener of
 * that controller on every call.
 */
package io.bidmachine.rendering.internal.controller

internal class ControllerListenerFactory(private val receiver: AdPhaseControllerImpl) :
    () -> AdPhaseControllerImpl.ControllerListener {

    fun newControllerListener() = receiver.ControllerListener()

    override fun invoke(): AdPhaseControllerImpl.ControllerListener = newControllerListener()

}
