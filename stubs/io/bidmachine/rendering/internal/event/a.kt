// Stand-in for the ad SDK's rendering event callback: one call per rendering event.
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.model.ClickData
import io.bidmachine.util.SystemComponent

internal interface a {
    /** Name of the event source. */
    fun g(): String
    fun e()
    fun m()
    fun k()
    fun c()
    fun o()
    fun f()
    fun h()
    fun l()
    fun n()
    fun a()
    fun onUseCustomClose(useCustomClose: Boolean)
    fun j()
    fun d()
    fun b(volumeFraction: Int?)
    fun a(volumeFraction: Int?)
    fun i()
    fun b()
    fun a(type: Int, data: ClickData?)
    fun a(component: SystemComponent?, data: ClickData?)
    fun a(url: String, data: ClickData?)
    fun a(progressTimeMS: Long, durationTimeMS: Long)
    fun onClose()
}
