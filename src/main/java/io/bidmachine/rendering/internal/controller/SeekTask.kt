/*
 * An ErrorAwareRunnable whose onRun casts seekable to C and hands it the position fixed at
 * construction.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.C
import io.bidmachine.rendering.internal.ErrorAwareRunnable
import kotlinx.coroutines.CoroutineScope

class SeekTask(
    private val seekable: Any,
    private val scope: CoroutineScope,
    private val position: Long,
) : ErrorAwareRunnable {

    override fun onRun() {
        (seekable as C).a(position)
    }
}
