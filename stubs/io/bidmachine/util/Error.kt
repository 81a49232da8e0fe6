// Stand-in for the ad SDK's error value: a message and the throwable behind it.
package io.bidmachine.util

class Error @JvmOverloads constructor(val message: String, val cause: Throwable? = null) {
    override fun toString(): String = "Error($message)"
}

fun toError(throwable: Throwable): Error =
    Error(throwable.message ?: throwable.javaClass.name, throwable)
