// Stand-in for the ad SDK's WebView probe contract.
package com.unity3d.ads.adplayer.probe

interface WebViewProbe {
    operator fun invoke()
}
