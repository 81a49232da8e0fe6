// Stand-in for the ad SDK's full-screen WebView activity: shows no ad, reports ready, visibility and
// destroy (finished by itself or not).
package com.unity3d.ads.adplayer

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle

/**
 * Unlike the SDK's own activity, which hosts the ad WebView, this stub shows nothing and only
 * reports its lifecycle messages.
 */
class FullScreenWebViewDisplay : Activity() {
    private val opportunityId: String by lazy { intent.getStringExtra("opportunityId").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = intent.getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        AndroidFullscreenWebViewAdPlayer.send(DisplayMessage.DisplayReady(opportunityId))
    }

    override fun onStart() {
        super.onStart()
        AndroidFullscreenWebViewAdPlayer.send(DisplayMessage.VisibilityChanged(opportunityId, true))
    }

    override fun onStop() {
        AndroidFullscreenWebViewAdPlayer.send(DisplayMessage.VisibilityChanged(opportunityId, false))
        super.onStop()
    }

    override fun onDestroy() {
        AndroidFullscreenWebViewAdPlayer.send(DisplayMessage.DisplayDestroyed(opportunityId, isFinishing))
        super.onDestroy()
    }
}
