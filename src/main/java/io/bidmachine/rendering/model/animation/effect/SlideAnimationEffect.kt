/*
 * Slides a view along one axis. The view's translations are saved first. prepareView places a view
 * that is about to appear at its off-side start. buildAnimator targets the saved translation when
 * showing, or a far offset when hiding. onAnimationEnd restores the saved value on the moved axis.
 * The offsets are measured from the view's own size, or, with the Screen base, from its window
 * position and the enclosing ad view.
 */
package io.bidmachine.rendering.model.animation.effect

import android.animation.ObjectAnimator
import android.view.View
import io.bidmachine.rendering.utils.findAdView
import io.bidmachine.util.getLocationInWindow

/**
 * Represents an object slide animation.
 */
internal class SlideAnimationEffect(
    private val animationDirection: AnimationDirection,
    private val animationBase: AnimationBase
) : AnimationEffect {

    /**
     * Saved resting translations; every start and end position is this value plus an offset.
     */
    private var translationX: Float = 0f
    private var translationY: Float = 0f

    override fun onAnimationEnd(view: View) {
        when (animationDirection) {
            AnimationDirection.Left, AnimationDirection.Right -> view.translationX = translationX
            AnimationDirection.Up, AnimationDirection.Down -> view.translationY = translationY
        }
    }

    override fun onSaveViewState(view: View) {
        translationX = view.translationX
        translationY = view.translationY
    }

    override fun prepareView(view: View, toVisible: Boolean) {
        when (animationDirection) {
            // A view being shown starts shifted off the side it enters from, while a view being
            // hidden stays at its saved position. For example, Left with the Self base, width 200
            // and saved 0 starts at 200 and then slides to 0.
            AnimationDirection.Left -> view.translationX = translationX + (if (toVisible) view.rightOffset() else 0f)
            AnimationDirection.Right -> view.translationX = translationX + (if (toVisible) view.leftOffset() else 0f)
            AnimationDirection.Up -> view.translationY = translationY + (if (toVisible) view.bottomOffset() else 0f)
            AnimationDirection.Down -> view.translationY = translationY + (if (toVisible) view.topOffset() else 0f)
        }
    }

    override fun buildAnimator(view: View, toVisible: Boolean): ObjectAnimator = when (animationDirection) {
        AnimationDirection.Left -> ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            translationX + (if (toVisible) 0f else view.leftOffset())
        )
        AnimationDirection.Right -> ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_X,
            translationX + (if (toVisible) 0f else view.rightOffset())
        )
        AnimationDirection.Up -> ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            translationY + (if (toVisible) 0f else view.topOffset())
        )
        AnimationDirection.Down -> ObjectAnimator.ofFloat(
            view,
            View.TRANSLATION_Y,
            translationY + (if (toVisible) 0f else view.bottomOffset())
        )
    }

    private fun View.topOffset(): Float = when (animationBase) {
        // With the Screen base the view moves past the window's top edge. Height 100 at window top
        // 300 gives -400, which leaves its bottom at the window top.
        AnimationBase.Screen -> (-height - getLocationInWindow().run { top }).toFloat()
        AnimationBase.Self -> -height.toFloat()
    }

    private fun View.bottomOffset(): Float = when (animationBase) {
        // With the Screen base this is the room below the view inside the ad view: an ad view
        // height of 800 with the view's top at 300 gives 500. The Self base, or no ad view found,
        // falls back to the view's own height.
        AnimationBase.Screen -> findAdView()?.run { height - this@bottomOffset.getLocationInWindow().run { top } }
        AnimationBase.Self -> null
    }?.toFloat() ?: height.toFloat()

    private fun View.leftOffset(): Float = when (animationBase) {
        AnimationBase.Screen -> (-width - getLocationInWindow().run { left }).toFloat()
        AnimationBase.Self -> -width.toFloat()
    }

    private fun View.rightOffset(): Float = when (animationBase) {
        AnimationBase.Screen -> findAdView()?.run { width - this@rightOffset.getLocationInWindow().run { left } }
        AnimationBase.Self -> null
    }?.toFloat() ?: width.toFloat()

    override fun isLayoutSensitive(): Boolean {
        return true
    }

    override fun isApplicableWithLayers(): Boolean {
        return true
    }
}
