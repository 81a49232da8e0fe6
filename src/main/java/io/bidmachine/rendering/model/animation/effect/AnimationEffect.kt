/*
 * Contract for one animation effect on a view: save its state, prepare it, build an animator
 * toward shown or hidden, then restore state at the end. Layout and layer support are declared
 * separately.
 */
package io.bidmachine.rendering.model.animation.effect

import android.animation.Animator
import android.view.View

internal interface AnimationEffect {

    fun onAnimationEnd(view: View) {}

    fun onSaveViewState(view: View) {}

    fun prepareView(view: View, toVisible: Boolean) {}

    fun buildAnimator(view: View, toVisible: Boolean): Animator?

    fun isLayoutSensitive(): Boolean

    fun isApplicableWithLayers(): Boolean
}
