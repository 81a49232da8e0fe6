/*
 * Pairs an animation's easing curve with how long it lasts.
 */
package io.bidmachine.rendering.model.animation

import io.bidmachine.rendering.model.animation.easing.AnimationEasing
import kotlin.time.Duration

internal class AnimationTiming(
    val animationEasing: AnimationEasing,
    val duration: Duration
)
