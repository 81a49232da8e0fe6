/*
 * A test screen that shows a splash ad already loaded for the placement in the "placementId"
 * extra. It sets a bare FrameLayout as content and builds an ATSplashAd whose listener turns
 * impression, click, close, deep-link and download-confirm events into messages for
 * DebugPrintLogUIHelper. It shows the ad into that layout only when isAdReady is true. The
 * activity finishes itself on dismissal, on a no-ad error, or when nothing is ready, so it never
 * stays open as a blank screen.
 */
package com.brilano.sdk.debug.activity

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.core.api.ATNetworkConfirmInfo
import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.DebugPrintLogUIHelper
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.splashad.api.ATSplashAd
import com.brilano.sdk.splashad.api.ATSplashAdExtraInfo
import com.brilano.sdk.splashad.api.ATSplashExListener

/**
 * Shows the loaded splash ad of the placement in the extra "placementId" full screen, reports its
 * events to the test page's log and closes when the ad is dismissed or cannot show.
 */
class SplashAdShowActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        setContentView(container)
        // A missing extra becomes an empty id rather than null.
        val placementId = intent?.getStringExtra("placementId").orEmpty()
        val splashAd = ATSplashAd(this, placementId, object : ATSplashExListener {
            // Load callbacks are ignored: this screen starts no load and only shows what was
            // loaded elsewhere.
            override fun onAdLoaded(isTimeout: Boolean) {}
            override fun onAdLoadTimeout() {}
            override fun onNoAdError(adError: AdError?) {
                DebugPrintLogUIHelper.notifyMessage(getString(R.string.brilano_debug_debugger_load_ad_failed, adError?.fullErrorInfo.orEmpty()))
                // Closing here keeps the empty container from staying on screen.
                finish()
            }
            override fun onAdShow(entity: ATAdInfo?) {
                DebugPrintLogUIHelper.notifyMessage(getString(R.string.brilano_debug_debugger_ad_impressed))
            }
            override fun onAdClick(entity: ATAdInfo?) {
                DebugPrintLogUIHelper.notifyMessage(getString(R.string.brilano_debug_debugger_ad_clicked))
            }
            override fun onAdDismiss(entity: ATAdInfo?, splashAdExtraInfo: ATSplashAdExtraInfo?) {
                DebugPrintLogUIHelper.notifyMessage(getString(R.string.brilano_debug_debugger_ad_closed))
                finish()
            }
            override fun onDeeplinkCallback(entity: ATAdInfo?, isSuccess: Boolean) {
                DebugPrintLogUIHelper.notifyMessage(getString(R.string.brilano_debug_debugger_ad_deep_link_callback))
            }
            override fun onDownloadConfirm(context: android.content.Context?, adInfo: ATAdInfo?, networkConfirmInfo: ATNetworkConfirmInfo?) {
                DebugPrintLogUIHelper.notifyMessage(getString(R.string.brilano_debug_debugger_ad_download_confirm))
            }
            override fun onSplashAdReward(adInfo: ATAdInfo?) {}
        })
        // A placement without a ready ad is reported, and the screen closes at once.
        if (splashAd.isAdReady) {
            splashAd.show(this, container)
        } else {
            DebugPrintLogUIHelper.notifyMessage(getString(R.string.brilano_debug_ad_not_ready))
            finish()
        }
    }
}
