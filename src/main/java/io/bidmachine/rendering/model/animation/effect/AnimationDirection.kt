package io.bidmachine.rendering.model.animation.effect

import io.bidmachine.util.KeyHolder
import io.bidmachine.util.find

/**
 * Represents a direction for an animation.
 */
internal enum class AnimationDirection(override val key: String) : KeyHolder {

    /** Right to left animation. */
    Left("left"),

    /** Left to right animation. */
    Right("right"),

    /** Down to up animation. */
    Up("up"),

    /** Up to down animation. */
    Down("down");

    companion object {
        /**
         * Resolves a direction from its key: "left", "right", "up" or "down".
         */
        @JvmStatic
        fun get(key: String?) = values().find(key)
    }
}
