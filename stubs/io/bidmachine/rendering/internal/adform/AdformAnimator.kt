// Stand-in for the ad SDK's animatable ad form.
package io.bidmachine.rendering.internal.adform

import io.bidmachine.rendering.model.animation.AnimationParams

internal interface AdformAnimator {
    fun animate(toVisible: Boolean, animationParams: AnimationParams, callback: () -> Unit)
}
