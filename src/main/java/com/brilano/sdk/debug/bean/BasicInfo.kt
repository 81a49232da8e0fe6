/*
 * Holds three records for the basic-info screen: one for the app, one for the device and one for
 * the SDK. Fields declared var, such as the device ids, appId, isInitialized and debugKey, can be
 * set after the record is built. Equality and copy cover every constructor field.
 */
package com.brilano.sdk.debug.bean

/** The basic-info screen's data; device ids and SDK state are filled in later, in place. */
sealed class BasicInfo {
    data class App(val packageName: String?, val versionName: String?, val versionCode: Int) : BasicInfo()

    data class Device(
        var gaid: String?, var oaid: String?, var androidId: String?, var imei: String?, var mac: String?,
        var upid: String?, val brand: String?, val model: String?, val sysVersionName: String?,
        val sysVersion: String?, val language: String?, val timeZone: String?, val netType: String?,
        val ipAddress: String?, var mnc: String?, var mcc: String?
    ) : BasicInfo()

    /**
     * initCode defaults to 0 and debugKey to an empty string, not null.
     */
    data class Sdk(
        val debuggerVersionName: String?, val sdkVersionName: String?, var appId: String?,
        val initCode: Int = 0, var isInitialized: Boolean = false, var debugKey: String? = ""
    ) : BasicInfo()
}
