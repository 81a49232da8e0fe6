/*
 * Drives an ad form element with a countdown view. A time string is parsed into milliseconds and
 * passed to the view, a boolean switches between two view calls, and the view's completion
 * callback is forwarded through q(). The view and its listener are created once, when the object
 * is built, and B() returns that same instance each time.
 */
package io.bidmachine.rendering.internal.adform.countdown

import android.content.Context
import android.view.View
import io.bidmachine.rendering.Repository
import io.bidmachine.rendering.internal.ErrorLogger
import io.bidmachine.rendering.model.AdElementParams
import io.bidmachine.util.toLongOrDefault

internal class a(
    context: Context,
    assetsHolder: Any,
    repository: Repository,
    adElementParams: AdElementParams,
    adFormListener: io.bidmachine.rendering.internal.adform.c,
    eventCallback: io.bidmachine.rendering.internal.event.a,
    brokenCreativeDetector: io.bidmachine.rendering.internal.detector.brokencreative.a?,
) : io.bidmachine.rendering.internal.adform.a(
    context, assetsHolder, repository,
    adElementParams, adFormListener, eventCallback, brokenCreativeDetector
) {

    private val countdownView = io.bidmachine.rendering.internal.view.b(context).apply {
        setListener(CountdownCompleteListener())
    }

    override fun B(): View {
        return countdownView
    }

    override fun a() {
        w().b(this)
        D()
    }

    override fun a(time: String?) {
        // When the parse yields null, for example for "abc", the raw value is logged and the
        // method returns before touching the view, so any earlier duration stays set.
        val durationMs: Long = time.toLongOrDefault() ?: run {
            ErrorLogger.log("Can't obtain time to start ($time)")
            return
        }
        countdownView.setDurationMs(durationMs)
        countdownView.f()
    }

    override fun c(isRunning: Boolean) {
        if (isRunning) countdownView.e() else countdownView.d()
    }

    override fun J() {
        // b(true) runs before the superclass handler here, whereas I() calls b(false) only after
        // it.
        b(true)
        super.J()
    }

    override fun I() {
        super.I()
        b(false)
    }

    override fun E() {
        countdownView.b()
    }

    private inner class CountdownCompleteListener : io.bidmachine.rendering.internal.view.b.d {
        override fun a() {
            q().a()
        }
    }
}
