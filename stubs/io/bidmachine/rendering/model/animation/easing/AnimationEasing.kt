// Stand-in for the ad SDK's animation easing: the time interpolator of an animation.
package io.bidmachine.rendering.model.animation.easing

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

internal enum class AnimationEasing(val interpolator: TimeInterpolator) {
    Linear(LinearInterpolator()),
    EaseInOut(AccelerateDecelerateInterpolator()),
}
