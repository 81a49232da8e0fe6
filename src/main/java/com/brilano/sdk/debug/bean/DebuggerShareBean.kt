/*
 * Holds optional JSON text, returned unchanged by getJsonString.
 */
package com.brilano.sdk.debug.bean

data class DebuggerShareBean(
    private val jsonData: String?
){
    fun getJsonString(): String? = jsonData
}
