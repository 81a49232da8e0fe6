/*
 * Reads and writes single typed values in a named SharedPreferences file, obtained through
 * SharedPreferencesProvider with the application context. The runtime type of the default or of
 * the value picks which getter or putter runs, covering String, Boolean, Int, Long and Float. Each
 * access is logged through DebugLog first.
 */
package com.brilano.sdk.debug.util

import android.content.Context
import share.talrirel.cache.SharedPreferencesProvider

class DebugSpUtil {

    companion object {

        @JvmStatic
        fun <T> getValue(
            key: String,
            defValue: T,
            spName: String = "brilano_debugger_ui"
        ): T {
            DebugLog.d(
                DebugSpUtil::class.java.simpleName,
                "getValue() >>> key: $key, defValue: $defValue, spName: $spName"
            )

            return try {
                val sp = SharedPreferencesProvider.getSharedPreferences(
                    getAppContext(),
                    spName,
                    Context.MODE_PRIVATE
                )

                // The runtime type of defValue picks the getter: getValue("k", 0) reads an Int,
                // while getValue("k", 0L) reads a Long. A stored value of a different type makes
                // the getter throw, and the catch turns that into defValue.
                when (defValue) {
                    is String -> {
                        sp.getString(key, defValue) as T
                    }
                    is Boolean -> {
                        sp.getBoolean(key, defValue) as T
                    }
                    is Int -> {
                        sp.getInt(key, defValue) as T
                    }
                    is Long -> {
                        sp.getLong(key, defValue) as T
                    }
                    is Float -> {
                        sp.getFloat(key, defValue) as T
                    }
                    else -> {
                        // For any other type, including a null default, defValue comes back
                        // without any key being read.
                        defValue
                    }

                }

            } catch (e: Exception) {
                // Any Exception, whether from obtaining the preferences or from a type mismatch,
                // is logged with its stack trace, and the caller gets defValue instead.
                DebugLog.printErrStackTrace(DebugSpUtil::class.java.simpleName, e)
                defValue
            }
        }

        /**
         * Unlike getValue, exceptions reach the caller. Values of other types, including null,
         * write nothing, but commit still runs.
         */
        @JvmStatic
        fun <T> setValue(
            key: String,
            value: T,
            spName: String = "brilano_debugger_ui"
        ) {
            DebugLog.d(
                DebugSpUtil::class.java.simpleName,
                "setValue() >>> key: $key, value: $value, spName: $spName"
            )

            val sp = SharedPreferencesProvider.getSharedPreferences(
                getAppContext(),
                spName,
                Context.MODE_PRIVATE
            )

            val editor = sp.edit()

            when (value) {
                is String -> {
                    editor.putString(key, value)
                }
                is Boolean -> {
                    editor.putBoolean(key, value)
                }
                is Int -> {
                    editor.putInt(key, value)
                }
                is Long -> {
                    editor.putLong(key, value)
                }
                is Float -> {
                    editor.putFloat(key, value)
                }
            }
            // commit writes synchronously and blocks the calling thread until it finishes, and its
            // success flag is not checked here.
            editor.commit()
        }
    }
}
