/*
 * Routes level-tagged log calls through whatever ATPoLogInterface is stored in impl, so callers
 * use the static helpers d, e, i, v, w and printErrStackTrace without knowing where messages end
 * up. Each level helper except printErrStackTrace adds the calling thread's id to the message text
 * before handing it over, and the implementation does any printf-style formatting. setDebugLogImp
 * or a direct assignment to impl has to happen before messages go anywhere. The Logcat
 * implementation formats only when arguments are present and writes through android.util.Log.
 */
package com.brilano.sdk.debug.util

import android.util.Log

class DebugLog {

    companion object {

        val ONLINE_TAG = "brilano_online_test"

        // Logging is a no-op until an implementation is set.
        var impl: ATPoLogInterface? = null

        // Logcat-backed implementation of ATPoLogInterface.
        private val defaultLogger: ATPoLogInterface = object : ATPoLogInterface {
            override fun error(tag: String?, msg: String, vararg obj: Any?) {
                var msg = msg
                // Formatting runs only when arguments are passed, so a message holding a literal %
                // and no arguments reaches Logcat unchanged. With arguments, a format that does
                // not match them makes String.format throw. The other four levels below follow the
                // same steps.
                if (obj.isNotEmpty()) {
                    msg = java.lang.String.format(msg, *obj)
                }
                Log.e(tag, msg)
            }

            override fun debug(tag: String?, msg: String, vararg obj: Any?) {
                var msg = msg
                if (obj.isNotEmpty()) {
                    msg = java.lang.String.format(msg, *obj)
                }
                Log.d(tag, msg)
            }

            override fun warn(tag: String?, msg: String, vararg obj: Any?) {
                var msg = msg
                if (obj.isNotEmpty()) {
                    msg = java.lang.String.format(msg, *obj)
                }
                Log.w(tag, msg)
            }

            override fun verbose(tag: String?, msg: String, vararg obj: Any?) {
                var msg = msg
                if (obj.isNotEmpty()) {
                    msg = java.lang.String.format(msg, *obj)
                }
                Log.v(tag, msg)
            }

            override fun info(tag: String?, msg: String, vararg obj: Any?) {
                var msg = msg
                if (obj.isNotEmpty()) {
                    msg = java.lang.String.format(msg, *obj)
                }
                Log.i(tag, msg)
            }

            override fun errorWithThrowable(
                tag: String?,
                tr: Throwable?,
                format: String?,
                vararg obj: Any?
            ) {
                // With a non-empty format, the output is the formatted text, two spaces, then the
                // full stack trace of tr. With a null or empty format, only the throwable's
                // message is written, or an empty string when tr or its message is null.
                if (!format.isNullOrEmpty()) {
                    var finalFormat = format
                    if (obj.isNotEmpty()) {
                        finalFormat = java.lang.String.format(format, *obj)
                    }

                    Log.e(tag, finalFormat + "  " + Log.getStackTraceString(tr))
                } else {
                    Log.e(tag, (if (null != tr) tr.message else null) ?: "")

                }
            }
        }

        /**
         * The suffix is added before formatting, so it becomes part of the format string: d(tag,
         * "x=%d", 5) on thread 12 yields "x=5 threadId = 12".
         */
        private fun appendThreadId(msg: String): String {
            return "$msg threadId = ${Thread.currentThread().id}"
        }

        @JvmStatic
        fun d(tag: String?, msg: String, vararg obj: Any) {
            impl?.debug(tag, appendThreadId(msg), *obj)
        }

        @JvmStatic
        fun e(tag: String?, msg: String, vararg obj: Any) {
            impl?.error(tag, appendThreadId(msg), *obj)
        }

        @JvmStatic
        fun printErrStackTrace(
            tag: String?, tr: Throwable?, format: String? = "", vararg obj: Any
        ) {
            // No thread id is added here. The empty default format leads the Logcat implementation
            // to log only the throwable's message, without a stack trace.
            impl?.errorWithThrowable(tag, tr, format, *obj)
        }

        @JvmStatic
        fun i(tag: String?, msg: String, vararg obj: Any) {
            impl?.info(tag, appendThreadId(msg), *obj)
        }

        @JvmStatic
        fun v(tag: String?, msg: String, vararg obj: Any) {
            impl?.verbose(tag, appendThreadId(msg), *obj)
        }

        @JvmStatic
        fun w(tag: String?, msg: String, vararg obj: Any) {
            impl?.warn(tag, appendThreadId(msg), *obj)
        }

        /**
         * Every later call uses the new implementation, and passing null turns logging off again.
         */
        fun setDebugLogImp(logImpl: ATPoLogInterface?) {
            impl = logImpl
        }

        /**
         * Implementations receive the raw format string and its arguments separately and decide
         * themselves how to format them and where to write them.
         */
        interface ATPoLogInterface {
            fun error(tag: String?, msg: String, vararg obj: Any?)
            fun errorWithThrowable(
                tag: String?, tr: Throwable?, format: String?, vararg obj: Any?
            )

            fun debug(tag: String?, msg: String, vararg obj: Any?)
            fun warn(tag: String?, msg: String, vararg obj: Any?)
            fun verbose(tag: String?, msg: String, vararg obj: Any?)
            fun info(tag: String?, msg: String, vararg obj: Any?)
        }
    }
}
