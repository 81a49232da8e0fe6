/*
 * Runs the countdown form on Robolectric's main looper, whose clock the test advances by hand. The
 * event callback only counts calls of its no-argument a in completed, and loaded collects what the
 * c callback receives, so each test can check whether, and when, the countdown finishes.
 */
package io.bidmachine.rendering.internal.adform.countdown

import android.widget.TextView
import io.bidmachine.rendering.Repository
import io.bidmachine.rendering.internal.adform.c
import io.bidmachine.rendering.internal.event.a as EventCallback
import io.bidmachine.rendering.model.AdElementParams
import io.bidmachine.rendering.model.ClickData
import io.bidmachine.rendering.model.ElementLayoutParams
import io.bidmachine.util.SystemComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CountdownAdFormTest {

    private var completed = 0
    private val loaded = mutableListOf<io.bidmachine.rendering.internal.adform.a>()

    private val events = object : EventCallback {
        override fun g() = "countdown"
        override fun a() { completed++ }
        override fun e() {}
        override fun m() {}
        override fun k() {}
        override fun c() {}
        override fun o() {}
        override fun f() {}
        override fun h() {}
        override fun l() {}
        override fun n() {}
        override fun onUseCustomClose(useCustomClose: Boolean) {}
        override fun j() {}
        override fun d() {}
        override fun b(volumeFraction: Int?) {}
        override fun a(volumeFraction: Int?) {}
        override fun i() {}
        override fun b() {}
        override fun a(type: Int, data: ClickData?) {}
        override fun a(component: SystemComponent?, data: ClickData?) {}
        override fun a(url: String, data: ClickData?) {}
        override fun a(progressTimeMS: Long, durationTimeMS: Long) {}
        override fun onClose() {}
    }

    /**
     * JUnit makes a new test instance per test method, so each test gets a fresh form and fresh
     * counters.
     */
    private val form = a(
        RuntimeEnvironment.getApplication(),
        Any(),
        object : Repository {},
        AdElementParams(ElementLayoutParams(0)),
        c { loaded += it },
        events,
        null,
    )

    /**
     * Moves the main looper's clock forward, running every task that falls due in that span.
     */
    private fun idle(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    @Test
    fun theCountdownCompletesAfterItsTimeLessThePause() {
        form.a()
        // After form.a(), the form itself is the one value passed to the c callback.
        assertSame(form, loaded.single())
        form.a("3000")
        assertEquals("3", (form.B() as TextView).text.toString())
        // Trace with 3000: one second passes, then ten seconds after c(false) bring no completion.
        // After c(true) one more second is still short, and the second after it finishes, so only
        // the three running seconds count.
        idle(1)
        form.c(false)
        idle(10)
        assertEquals(0, completed)
        form.c(true)
        idle(1)
        assertEquals(0, completed)
        idle(1)
        assertEquals(1, completed)
    }

    @Test
    fun anUnreadableTimeStartsNothing() {
        // A time that is not a number leaves the form idle: a minute passes with no completion.
        form.a("soon")
        idle(60)
        assertEquals(0, completed)
    }
}
