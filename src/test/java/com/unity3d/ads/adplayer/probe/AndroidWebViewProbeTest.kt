/*
 * Drives the WebView probe under Robolectric with a shadow that captures the probe's WebView and
 * its JavaScript interface, so each test can play the page's part. Every probe is started on
 * unconfined dispatchers, so its setup finishes inside the start call. The test then fires a
 * success callback or a main-frame error and checks the one diagnostic event recorded and that the
 * WebView was destroyed.
 */
package com.unity3d.ads.adplayer.probe

import android.webkit.WebView
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView

/** Robolectric's WebView runs no script: this keeps the probe's WebView and interface for the test to act as the page. */
@Implements(WebView::class)
class CapturingShadowWebView : ShadowWebView() {
    /**
     * The real shadow behaviour runs first; the companion then points at this WebView and its
     * interface, and each new probe overwrites both.
     */
    @Implementation
    override fun addJavascriptInterface(obj: Any?, name: String?) {
        super.addJavascriptInterface(obj, name)
        last = this
        lastInterface = obj
    }

    companion object {
        /**
         * Companion state is shared across tests and read right after startProbe; being lateinit,
         * reading it before any probe built a WebView throws.
         */
        lateinit var last: CapturingShadowWebView
        var lastInterface: Any? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CapturingShadowWebView::class])
class AndroidWebViewProbeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<Triple<String, Double?, Map<String, String>>>()
    private val diagnostics =
        object : SendDiagnosticEvent {
            override fun invoke(event: String, value: Double?, tags: Map<String, String>, adObject: AdObject?) {
                events += Triple(event, value, tags)
            }
        }

    /**
     * Unconfined dispatchers run every coroutine in place, so the probe's WebView and interface
     * exist by the time this returns.
     */
    private fun startProbe() {
        val unconfined = Dispatchers.Unconfined
        AndroidWebViewProbe(app, diagnostics, CoroutineScope(unconfined), unconfined, unconfined)()
    }

    @Test
    fun probeSendsItsTimeWhenThePageScriptCallsBack() {
        startProbe()
        assertTrue(events.isEmpty())

        val probeInterface = CapturingShadowWebView.lastInterface!!
        // The interface's public onSuccess is called by reflection, as page script would call it,
        // without the test naming the interface's class.
        probeInterface.javaClass.getMethod("onSuccess").invoke(probeInterface)

        val (event, value, _) = events.single()
        assertEquals("native_webview_probe_time", event)
        assertTrue(value!! >= 0.0)
        assertTrue(CapturingShadowWebView.last.wasDestroyCalled())
    }

    @Test
    fun mainFrameErrorSendsAFailureWithItsText() {
        startProbe()

        // A fresh WebView is passed in; the failure's reason tag carries the description string
        // unchanged.
        @Suppress("DEPRECATION")
        CapturingShadowWebView.last.webViewClient.onReceivedError(WebView(app), -2, "net::ERR_NAME_NOT_RESOLVED", "about:blank")

        assertEquals(
            listOf(Triple("native_webview_probe_failure", null, mapOf("reason" to "net::ERR_NAME_NOT_RESOLVED"))),
            events,
        )
        assertTrue(CapturingShadowWebView.last.wasDestroyCalled())
    }
}
