/*
 * Checks whether a fresh WebView can run JavaScript and how quickly, then reports the result as a
 * diagnostic event. invoke launches runProbe on the main dispatcher. runProbe builds a WebView
 * whose JavaScript bridge completes a deferred on success and whose error callbacks complete it
 * exceptionally. It then waits up to five seconds and sends a timing or failure event on the IO
 * dispatcher before tearing the WebView down.
 */
package com.unity3d.ads.adplayer.probe

import android.content.Context
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.extensions.elapsedMillis
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.TimeSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class AndroidWebViewProbe(
    private val context: Context,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val sdkScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) : WebViewProbe {

    /**
     * Whichever callback fires first settles the deferred; any later complete or
     * completeExceptionally call returns false and has no effect.
     */
    private suspend fun runProbe() {
        val deferred = CompletableDeferred<Unit>()
        // Holds the WebView's own error text so the failure tag can prefer it over a generic
        // exception message.
        val errorRef = AtomicReference<String?>(null)
        val start = TimeSource.Monotonic.markNow()
        var webView: WebView? = null

        try {
            webView = WebView(context).apply {
                settings.javaScriptEnabled = true
                addJavascriptInterface(object {
                    @JavascriptInterface
                    fun onSuccess() {
                        deferred.complete(Unit)
                    }
                }, "WVProbe")
                webViewClient = object : WebViewClient() {
                    override fun onReceivedError(
                        view: WebView,
                        errorCode: Int,
                        description: String,
                        failingUrl: String
                    ) {
                        errorRef.set(description)
                        deferred.completeExceptionally(RuntimeException(description))
                    }

                    @RequiresApi(Build.VERSION_CODES.M)
                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest,
                        error: WebResourceError
                    ) {
                        // Only main-frame errors fail the probe; sub-resource errors are ignored.
                        if (request.isForMainFrame) {
                            val description = error.description.toString()
                            errorRef.set(description)
                            deferred.completeExceptionally(RuntimeException(description))
                        }
                    }
                }
            }
            // The page's script reports back through WVProbe.onSuccess().
            webView.loadData(
                "<html><script>if(1+1===2){WVProbe.onSuccess();}</script></html>",
                "text/html",
                "UTF-8"
            )

            // Returns null if no signal arrives within 5000 ms; an exceptional completion instead
            // makes await throw into the catch block.
            val result = withTimeoutOrNull(5_000) { deferred.await() }
            // A success after 120 ms reports 120.0, while a timeout reports -1.0 under the same
            // timing event rather than as a failure.
            val elapsed = if (result != null) start.elapsedNow().elapsedMillis() else -1.0
            withContext(ioDispatcher) {
                sendDiagnosticEvent(
                    "native_webview_probe_time",
                    elapsed
                )
            }
        } catch (e: Exception) {
            // The reason falls back from the WebView error description, to the exception message,
            // to "unknown".
            val reason = errorRef.get() ?: e.message ?: "unknown"
            withContext(ioDispatcher) {
                sendDiagnosticEvent(
                    "native_webview_probe_failure",
                    tags = mapOf("reason" to reason)
                )
            }
        } finally {
            // Runs on every path out of the try, on the dispatcher where the WebView was created.
            webView?.removeJavascriptInterface("WVProbe")
            webView?.destroy()
        }
    }

    override operator fun invoke() {
        // Returns at once; the probe runs in sdkScope on the injected main dispatcher, which is
        // where the WebView is built and used.
        sdkScope.launch(mainDispatcher) {
            runProbe()
        }
    }
}
