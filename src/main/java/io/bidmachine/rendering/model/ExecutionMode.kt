package io.bidmachine.rendering.model

import io.bidmachine.util.KeyHolder
import io.bidmachine.util.find

/**
 * Defines how events are executed.
 */
@Suppress("unused")
enum class ExecutionMode(override val key: String) : KeyHolder {
    /** Indicates that events are executed in parallel. */
    Parallel("parallel"),

    /** Indicates that events are executed in a sequence. */
    Sequence("sequence");

    companion object {
        /**
         * Resolves a mode from its key, "parallel" or "sequence".
         */
        @JvmStatic
        fun get(key: String?) = values().find(key)
    }
}
