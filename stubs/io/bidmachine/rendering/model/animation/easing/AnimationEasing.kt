// Stand-in for the ad SDK's animation easing (a type only).
package io.bidmachine.rendering.model.animation.easing

internal enum class AnimationEasing {
    Linear,
}
