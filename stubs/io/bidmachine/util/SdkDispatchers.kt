// Stand-in for the ad SDK's dispatcher holder: the shared default instance with its IO dispatcher.
package io.bidmachine.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SdkDispatchers(val io: CoroutineDispatcher) {

    companion object {
        val default: SdkDispatchers = SdkDispatchers(Dispatchers.IO)
    }
}
