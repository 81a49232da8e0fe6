// Stand-in for the ad SDK's dispatcher pair: b() for look-ups, c() for task execution.
package io.bidmachine.rendering.internal

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class j(
    private val lookUpDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val taskDispatcher: CoroutineDispatcher = Dispatchers.Default,
) {
    fun b(): CoroutineDispatcher = lookUpDispatcher

    fun c(): CoroutineDispatcher = taskDispatcher
}
