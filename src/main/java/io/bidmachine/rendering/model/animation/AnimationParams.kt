/*
 * Pairs an animation's timing with the list of effects it applies.
 */
package io.bidmachine.rendering.model.animation

import io.bidmachine.rendering.model.animation.effect.AnimationEffect

internal class AnimationParams(
    val animationTiming: AnimationTiming,
    val animationEffectList: List<AnimationEffect>
)
