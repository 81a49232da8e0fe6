/*
 * Exposes the IAB TCF consent values kept in the app's default SharedPreferences as read-only
 * properties, and reads the stored value again on each access. The network list comes from a
 * lazily built DebugUmpVerifyNetwork, which reads vendorConsents and addtlConsent back from this
 * object.
 */
package com.brilano.sdk.debug.ump

import androidx.preference.PreferenceManager

import com.brilano.sdk.debug.bean.UmpData
import com.brilano.sdk.debug.util.getAppContext

/**
 * UMPSDK 的调试代码
 */
object DebugUmpSdkManager {
    private const val KEY_GDPR_APPLIES = "IABTCF_gdprApplies"
    private const val KEY_TC_STRING = "IABTCF_TCString"
    private const val KEY_VENDOR_CONSENTS = "IABTCF_VendorConsents"
    private const val KEY_VENDOR_LEGITIMATE_INTERESTS = "IABTCF_VendorLegitimateInterests"
    private const val KEY_CMP_SDK_ID = "IABTCF_CmpSdkID"
    private const val KEY_CMP_SDK_VERSION = "IABTCF_CmpSdkVersion"
    private const val KEY_ADDTL_CONSENT = "IABTCF_AddtlConsent"

    /**
     * Created on the first property read, so getAppContext must return a usable context by then.
     */
    private val prefs by lazy { PreferenceManager.getDefaultSharedPreferences(getAppContext()) }

    private val verifyNetwork by lazy { DebugUmpVerifyNetwork(DebugUmpSdkManager) }


    val addtlConsent: String
        get() = getPref(KEY_ADDTL_CONSENT, "")

    val cmpSdkId: Int
        get() = getPref(KEY_CMP_SDK_ID, 0)

    val cmpSdkVersion: Int
        get() = getPref(KEY_CMP_SDK_VERSION, 0)

    /**
     * Both the CMP id and the version must be nonzero; 0 is also the value returned when either
     * key is absent.
     */
    val isConfigured: Boolean
        get() = cmpSdkId != 0 && cmpSdkVersion != 0

    val gdprApplies: Int
        get() = getPref(KEY_GDPR_APPLIES, 0)

    /**
     * Each read reloads the JSON asset and recomputes every entry's consent state.
     */
    val networkConsentInfoList: List<UmpData.NetworkConsentInfo>
        get() = verifyNetwork.getConsentInfoList()

    val vendorConsents: String
        get() = getPref(KEY_VENDOR_CONSENTS, "")

    val tcString: String
        get() = getPref(KEY_TC_STRING, "")

    /**
     * The typed getter is chosen from the runtime type of defValue, so passing 0 reads with getInt
     * and passing "" reads with getString; an empty key or an unsupported type returns defValue
     * without reading.
     */
    private fun <T : Any?> getPref(key: String, defValue: T): T {
        @Suppress("UNCHECKED_CAST")
        return if (key.isEmpty()) {
            defValue
        } else when (defValue) {
            is String -> prefs.getString(key, defValue) as? T ?: defValue
            is Int -> prefs.getInt(key, defValue) as? T ?: defValue
            is Float -> prefs.getFloat(key, defValue) as? T ?: defValue
            is Long -> prefs.getLong(key, defValue) as? T ?: defValue
            is Boolean -> prefs.getBoolean(key, defValue) as? T ?: defValue
            else -> defValue
        }
    }

    val isEnabled: Boolean
        get() = true
}
