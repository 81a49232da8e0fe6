// Stand-in for the ad SDK's countdown view: a TextView that counts down whole seconds and tells its listener at zero.
package io.bidmachine.rendering.internal.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView

internal class b(context: Context) : TextView(context) {

    fun interface d {
        fun a()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: d? = null
    private var remainingMs = 0L
    private var startedAt = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            val left = remainingMs - (SystemClock.uptimeMillis() - startedAt)
            if (left <= 0) {
                running = false
                text = "0"
                listener?.a()
            } else {
                text = ((left + 999) / 1000).toString()
                handler.postDelayed(this, minOf(left, 1000L))
            }
        }
    }

    fun setListener(listener: d?) {
        this.listener = listener
    }

    fun setDurationMs(durationMs: Long) {
        remainingMs = durationMs
    }

    /** Starts the countdown. */
    fun f() {
        running = false
        e()
    }

    /** Resumes the countdown. */
    fun e() {
        if (running) return
        running = true
        startedAt = SystemClock.uptimeMillis()
        handler.removeCallbacks(tick)
        tick.run()
    }

    /** Pauses the countdown, keeping the time left. */
    fun d() {
        if (!running) return
        running = false
        handler.removeCallbacks(tick)
        remainingMs -= SystemClock.uptimeMillis() - startedAt
    }

    /** Stops the countdown for good. */
    fun b() {
        running = false
        handler.removeCallbacks(tick)
        listener = null
    }
}
