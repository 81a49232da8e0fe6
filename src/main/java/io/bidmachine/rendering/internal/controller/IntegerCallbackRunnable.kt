/*
 * Delivers a nullable integer to an IntegerCallback when run as an ErrorAwareRunnable. A null
 * value is passed on unchanged.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.IntegerCallback

import kotlinx.coroutines.CoroutineScope

internal class IntegerCallbackRunnable(private val target: IntegerCallback, private val ignore: CoroutineScope, private val data: Int?) :
    ErrorAwareRunnable {

    override fun onRun() = target.onValue(data)

}
