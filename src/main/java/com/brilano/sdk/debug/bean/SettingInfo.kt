/*
 * Models the data a debug screen shows about privacy and permissions, as nested sealed subclasses.
 * PrivacyConfig groups the personalized-ad status with an SDK-wide switch object and a list of
 * per-network switch objects. The describe methods pair the raw number with a localized label
 * fetched through getString, formatted as "value(label)".
 */
package com.brilano.sdk.debug.bean

import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.getString

sealed class SettingInfo {
    data class PrivacyConfig(
        var personalizedAdStatus: Int = 1,
        var sdkPrivacyInfo: SdkPrivacyInfoSwitch? = null,
        var networkPrivacyInfoList: List<NetworkPrivacyInfoSwitch>? = null
    ) {

        /**
         * Only a status of exactly 1 gets the allow label; any other value, such as 0 or -1, gets
         * the unallow label, so status 0 yields "0(" plus that text plus ")".
         */
        fun getPersonalizedAdDescription(): String {
            val description = if ( personalizedAdStatus == 1) {
                getString(R.string.brilano_debug_persionalized_allow)
            } else {
                getString(R.string.brilano_debug_persionalized_unallow)
            }
            return String.format("%s(%s)", personalizedAdStatus.toString(), description)
        }
    }

    data class NetworkPrivacyInfoSwitch(
        var settingDeviceInfoList: Map<String, String>? = null
    )

    /**
     * The GDPR, COPPA and CCPA values stay private and are read through the getters below; only
     * GDPR has a describe method.
     */
    data class SdkPrivacyInfoSwitch(
        var deniedUploadDeviceInfoList: List<String>? = null,
        var settingDeviceInfoList: Map<String, String>? =null,
        private val gdprLevel: Int = 0,
        private val coppaSetting: Int = 0,
        private val ccpaSetting: Int = 0
    ) {
        fun getGdprSetting(): Int = gdprLevel

        fun getCoppaSettingValue(): Int = coppaSetting

        fun getCcpaSettingValue(): Int = ccpaSetting

        fun describeGdprLevel(): String {
            // Levels 0 and 1 have their own labels and any other level falls back to the unknown
            // label, so level 2 formats as "2(" plus the unknown text plus ")".
            val description = when(gdprLevel) {
                0 -> getString(R.string.brilano_debug_gdpr_device_upload)
                1 -> getString(R.string.brilano_debug_gdpr_device_not_upload)
                else -> getString(R.string.brilano_debug_gdpr_unknown)
            }
            return String.format("%s(%s)", gdprLevel.toString(), description)
        }
    }
    data class Permissions(
        private val appliedPermissionList: List<String>,
        private val networkLackPermissionList: Map<String, List<String>>
    ) {
        /**
         * Both getters return the constructor's collections directly.
         */
        fun getAppliedPermissions(): List<String> {
            return appliedPermissionList
        }

        fun getNetworkLackPermissionMap(): Map<String, List<String>> {
            return networkLackPermissionList
        }
    }
}
