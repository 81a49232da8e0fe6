/*
 * Declares a layout-driven animation that builds no animator of its own, reports itself layout
 * sensitive, and is not applicable together with layers.
 */
package io.bidmachine.rendering.model.animation.effect

import android.animation.Animator
import android.view.View

// View state callbacks use the defaults from AnimationEffect
internal class LayoutAnimationEffect : AnimationEffect {

    override fun buildAnimator(view: View, toVisible: Boolean): Animator? {
        return null
    }

    override fun isLayoutSensitive(): Boolean {
        return true
    }

    override fun isApplicableWithLayers(): Boolean {
        return false
    }
}
