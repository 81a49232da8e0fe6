/*
 * Applies the lock flag to a VisibilityChanger's visibility when run as an ErrorAwareRunnable.
 * VisibilityLockCoroutine schedules it on the UI thread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.utils.VisibilityChanger

import kotlinx.coroutines.CoroutineScope

internal class VisibilityLockRunnable(
    private val target: VisibilityChanger,
    private val ignore: CoroutineScope,
    private val lock: Boolean
) : ErrorAwareRunnable {

    override fun onRun() = target.lockVisibility(lock)

}
