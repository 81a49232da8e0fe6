/*
 * Sealed debugger error type whose one case, Error, carries a message.
 */
package com.brilano.sdk.debug.bean

/**
 * Describe: Debugger 错误类型
 */
sealed class DebuggerError {

    data class Error(
        private val errorMsg: String,
    ):DebuggerError(){
        fun getErrorMessage(): String{
            return errorMsg
        }
    }
}
