// Stand-in for the ad SDK's phase controller, reduced to its element cache: elements by id, missing and mistyped ids reported to the log.
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorLogger
import io.bidmachine.rendering.internal.j
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The cache is also known as ElementCache and as f. */
typealias ElementCache = AdPhaseControllerImpl

typealias f = AdPhaseControllerImpl

open class AdPhaseControllerImpl @JvmOverloads constructor(
    private val elements: Map<String, Any>,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
    private val dispatchers: j = j(),
    private val clickListener: ClickListener? = null,
) {

    fun getCachedObject(key: String): Any? = elements[key]

    fun getElement(id: String): Any? = getCachedObject(id)

    fun c(key: String): Any? = getCachedObject(key)

    fun reportMissing(methodName: String, key: String) {
        ErrorLogger.log("$methodName: no element with id '$key'")
    }

    fun reportWrongType(methodName: String, key: String, expectedType: String) {
        ErrorLogger.log("$methodName: element '$key' is not a $expectedType")
    }

    /** Told when a click has been processed. */
    fun r(): ClickListener? = clickListener

    fun interface ClickListener {
        fun d()
    }

    inner class ControllerCallback

    inner class ControllerListener

    companion object {
        @JvmStatic
        fun reportMissing(cache: AdPhaseControllerImpl, methodName: String, id: String) =
            cache.reportMissing(methodName, id)

        @JvmStatic
        fun reportTypeMismatch(cache: AdPhaseControllerImpl, methodName: String, id: String, expectedType: String) =
            cache.reportWrongType(methodName, id, expectedType)

        @JvmStatic
        fun a(cache: AdPhaseControllerImpl, methodName: String, key: String) = cache.reportMissing(methodName, key)

        @JvmStatic
        fun a(cache: AdPhaseControllerImpl, methodName: String, key: String, expectedType: String) =
            cache.reportWrongType(methodName, key, expectedType)

        @JvmStatic
        fun c(cache: AdPhaseControllerImpl): j = cache.dispatchers

        @JvmStatic
        fun d(cache: AdPhaseControllerImpl): CoroutineScope = cache.scope
    }
}
