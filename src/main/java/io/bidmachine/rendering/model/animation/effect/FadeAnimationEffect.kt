/*
 * Fades a view in or out. The alpha saved before animating is both the fade-in target and the
 * value restored when the animation ends.
 */
package io.bidmachine.rendering.model.animation.effect

import android.animation.ObjectAnimator
import android.view.View

internal class FadeAnimationEffect : AnimationEffect {

    private var alpha: Float = 1f

    override fun onAnimationEnd(view: View) {
        view.alpha = alpha
    }

    override fun onSaveViewState(view: View) {
        alpha = view.alpha
    }

    override fun prepareView(view: View, toVisible: Boolean) {
        // A view being shown starts fully transparent and rises to the saved alpha, such as 0 to
        // 0.6; a view being hidden falls from 0.6 to 0.
        view.alpha = if (toVisible) 0f else alpha
    }

    /**
     * Build "Fade" animation.
     */
    override fun buildAnimator(view: View, toVisible: Boolean): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ALPHA, if (toVisible) alpha else 0f)
    }

    override fun isLayoutSensitive(): Boolean {
        return false
    }

    override fun isApplicableWithLayers(): Boolean {
        return true
    }
}
