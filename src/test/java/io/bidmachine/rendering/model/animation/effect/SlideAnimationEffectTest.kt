/*
 * Verifies slide animation offsets on a 100 by 40 view that starts at translationX 5. Each run
 * goes through the save, prepare, build and start steps, then idles the main looper for a second
 * so a 200 ms animator finishes. The order matters: onSaveViewState records the starting
 * translation that showing returns to, and prepareView places the view before the animator runs.
 */
package io.bidmachine.rendering.model.animation.effect

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.bidmachine.rendering.ad.view.AdView
import io.bidmachine.rendering.internal.controller.e
import io.bidmachine.rendering.internal.view.f
import io.bidmachine.rendering.model.animation.AnimationParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SlideAnimationEffectTest {

    /**
     * Laid out 100 px wide with translationX 5, so a self-based left slide must travel the full
     * width from that offset.
     */
    private val view = View(RuntimeEnvironment.getApplication()).apply {
        layout(0, 0, 100, 40)
        translationX = 5f
    }

    private fun play(effect: AnimationEffect, toVisible: Boolean) {
        effect.onSaveViewState(view)
        effect.prepareView(view, toVisible)
        effect.buildAnimator(view, toVisible)!!.setDuration(200).start()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Test
    fun hidingSlidesTheViewOffItsOwnLeftEdge() {
        play(SlideAnimationEffect(AnimationDirection.Left, AnimationBase.Self), toVisible = false)
        // Hiding to the left by its own width: 5 - 100 = -95.
        assertEquals(-95f, view.translationX, 0.01f)
    }

    @Test
    fun showingEntersFromTheOppositeSideAndEndsWhereTheViewWas() {
        val effect = SlideAnimationEffect(AnimationDirection.Left, AnimationBase.Self)
        effect.onSaveViewState(view)
        effect.prepareView(view, true)
        // Showing with a left direction enters from the right: 5 + 100 = 105, and the view then
        // animates back to the saved 5.
        assertEquals(105f, view.translationX, 0.01f)
        effect.buildAnimator(view, true).setDuration(200).start()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(5f, view.translationX, 0.01f)
    }

    /**
     * A bare AdView for the screen-based slide to measure against; its members do nothing.
     */
    private class TestAdView : FrameLayout(RuntimeEnvironment.getApplication()), AdView {
        override fun ᄛ(params: AnimationParams, callback: () -> Unit) {}
        override fun స(layout: f) {}
        override fun ׯ(controller: e) {}
        override fun ࠚ() {}
    }

    @Test
    fun aScreenBasedSlideDownGoesBelowTheAdViewOrByItsOwnHeightWithoutOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adView = TestAdView()
        activity.setContentView(adView, ViewGroup.LayoutParams(300, 800))
        adView.addView(view, FrameLayout.LayoutParams(100, 100).apply { topMargin = 300 })
        ShadowLooper.idleMainLooper()
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        assertEquals(800, adView.height)
        assertTrue(location[1] >= 300)
        play(SlideAnimationEffect(AnimationDirection.Down, AnimationBase.Screen), toVisible = false)
        // A screen-based slide down moves the view below the AdView's bottom, so translationY
        // equals 800 minus the view's top in the window.
        assertEquals(800f - location[1], view.translationY, 0.01f)

        // With no AdView ancestor, the same slide falls back to the view's own height of 100.
        adView.removeView(view)
        // Resetting translationY keeps the earlier slide's offset out of the saved state.
        view.translationY = 0f
        play(SlideAnimationEffect(AnimationDirection.Down, AnimationBase.Screen), toVisible = false)
        assertEquals(100f, view.translationY, 0.01f)
    }
}
