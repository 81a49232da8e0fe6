// Stand-in for the ad SDK's full-screen WebView player: only the bus its display reports on.
package com.unity3d.ads.adplayer

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

sealed class DisplayMessage {
    abstract val opportunityId: String

    data class DisplayReady(override val opportunityId: String) : DisplayMessage()

    data class VisibilityChanged(override val opportunityId: String, val isVisible: Boolean) : DisplayMessage()

    data class DisplayDestroyed(override val opportunityId: String, val finished: Boolean) : DisplayMessage()
}

object AndroidFullscreenWebViewAdPlayer {
    private val messages = MutableSharedFlow<DisplayMessage>(extraBufferCapacity = 64)

    val displayMessages: SharedFlow<DisplayMessage> = messages.asSharedFlow()

    internal fun send(message: DisplayMessage) {
        messages.tryEmit(message)
    }
}
