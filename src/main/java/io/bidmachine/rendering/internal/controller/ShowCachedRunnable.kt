/*
 * Presents a view with the given lock flag when run as an ErrorAwareRunnable. CacheLoadCoroutine
 * schedules it on the UI thread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.PresentableView

import kotlinx.coroutines.CoroutineScope

internal class ShowCachedRunnable(private val target: PresentableView, private val ignore: CoroutineScope, private val lock: Boolean) :
    ErrorAwareRunnable {

    override fun onRun() = target.present(lock)

}
