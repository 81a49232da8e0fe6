package io.bidmachine.rendering.model.animation.effect

import io.bidmachine.util.KeyHolder
import io.bidmachine.util.find

/**
 * Represents a base point for an animation.
 */
@Suppress("unused")
internal enum class AnimationBase(override val key: String) : KeyHolder {

    /** Base point is self location on screen(Current element location on screen). */
    Self("self"),

    /** Base point is screen border. */
    Screen("screen");

    companion object {
        /**
         * Resolves a base from its key, "self" or "screen".
         */
        @JvmStatic
        fun get(key: String?) = values().find(key)
    }
}
