// Stand-in for the ad SDK's error model: a handled exception with its message and extended message.
package io.bidmachine.utils

class BMError(val code: Int, val message: String, val extendedMessage: String?) {

    override fun toString(): String = "BMError($code, $message, $extendedMessage)"

    companion object {
        const val HANDLED_EXCEPTION = 1

        @JvmStatic
        fun handledException(message: String, extendedMessage: String?): BMError =
            BMError(HANDLED_EXCEPTION, message, extendedMessage)
    }
}
