/*
 * Holds coroutine dispatchers, each created by its factory lambda on first access and then reused;
 * callers can pass their own factories instead of using the shared instance.
 */
package io.bidmachine.analytics.internal.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DispatcherProvider(
    private val mainDispatcherFactory: () -> CoroutineDispatcher,
    private val ioDispatcherFactory: () -> CoroutineDispatcher,
    private val defaultDispatcherFactory: () -> CoroutineDispatcher
) {

    private val mainDispatcher by lazy { mainDispatcherFactory() }
    val ioDispatcher by lazy { ioDispatcherFactory() }
    val defaultDispatcher by lazy { defaultDispatcherFactory() }

    companion object {
        /**
         * The factories return the kotlinx Main, IO and Default dispatchers.
         */
        val instance: DispatcherProvider = DispatcherProvider(
            mainDispatcherFactory = { Dispatchers.Main },
            ioDispatcherFactory = { Dispatchers.IO },
            defaultDispatcherFactory = { Dispatchers.Default }
        )
    }
}
