/*
 * Describes mediated ad networks for the debug module: one status record per network, those
 * records grouped into three lists, and a per-format debugger entry. NetworkStatus keeps its
 * version, status and error fields mutable, changed through renamed update functions.
 * NetworkDebuggerInfo finds its AdFormat and icon by comparing its display name with localized
 * string resources.
 */
package com.brilano.sdk.debug.bean

import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.getString

sealed class MediatedInfo {
    enum class MediatedStatus {
        SUCCEED, FAILED, UNMEDIATED
    }

    /**
     * Version fields default to "-" and status to UNMEDIATED. Equality and hashCode include the
     * mutable fields, so an instance changed after being put in a hash-based collection can no
     * longer be found there.
     */
    data class NetworkStatus(
        val firmId: Int = 0,
        val iconResId: Int = R.drawable.brilano_debug_ic_launcher,
        val name: String? = "",
        var version: String? = "-",
        var adapterVersion: String? = "-",
        var status: MediatedStatus = MediatedStatus.UNMEDIATED,
        val mediatedAdvice: String? = "",
        var mediatedErrorMsg: String = "",
        var supportDebugMode: Boolean = false
    ) {
        // Callers read the fields under these names, and set them through these functions.
        val firmIdAlias: Int get() = firmId
        val iconResIdAlias: Int get() = iconResId
        val nameAlias: String? get() = name
        val versionAlias: String? get() = version
        val adapterVersionAlias: String? get() = adapterVersion
        val statusAlias: MediatedStatus get() = status
        val mediatedAdviceAlias: String? get() = mediatedAdvice
        val mediatedErrorMsgAlias: String get() = mediatedErrorMsg
        val supportDebugModeAlias: Boolean get() = supportDebugMode
        /**
         * A var property already compiles to a JVM setter named setVersion, so without JvmName
         * this function's signature would clash with it on the JVM.
         */
        @JvmName("updateVersion") fun setVersion(value: String?) { version = value }
        @JvmName("updateAdapterVersion") fun setAdapterVersion(value: String?) { adapterVersion = value }
        @JvmName("updateStatus") fun setStatus(value: MediatedStatus) { status = value }
        @JvmName("updateMediatedErrorMsg") fun setMediatedErrorMsg(value: String) { mediatedErrorMsg = value }
    }

    /**
     * The three lists are stored as given, and nothing checks that each entry's status matches its
     * list.
     */
    data class NetworkStatusList(
        val succeedList: List<NetworkStatus>,
        val failedList: List<NetworkStatus>,
        val unMediatedList: List<NetworkStatus>
    )

    data class NetworkDebuggerInfo(
        val adFormatName: String,
        val adFormatTypeName: String,
        val debugType: Int
    ) {
        // Callers read the fields under these names.
        val adFormatNameAlias: String get() = adFormatName
        val adFormatTypeNameAlias: String get() = adFormatTypeName
        val debugTypeAlias: Int get() = debugType
        /**
         * The property getter would otherwise compile to getAdFormat and clash with the explicit
         * function below. It is recomputed on every read.
         */
        @get:JvmName("adFormatValue") val adFormat: AdFormat get() = getAdFormat()
        @get:JvmName("adFormatIconValue") val adFormatIcon: Int get() = getAdFormatIcon()

        /**
         * The match is against strings read at call time, so adFormatName must come from the same
         * resources and locale. A name equal to the native string gives NATIVE, while any other
         * name, including an empty one, gives MEDIA_VIDEO.
         */
        fun getAdFormat(): AdFormat {
            return when (adFormatName) {
                getString(R.string.brilano_debug_network_reward_video) -> AdFormat.REWARD_VIDEO
                getString(R.string.brilano_debug_network_native) -> AdFormat.NATIVE
                getString(R.string.brilano_debug_network_interstitial) -> AdFormat.INTERSTITIAL
                getString(R.string.brilano_debug_network_splash) -> AdFormat.SPLASH
                getString(R.string.brilano_debug_network_banner) -> AdFormat.BANNER
                else -> AdFormat.MEDIA_VIDEO
            }
        }

        /**
         * Unmatched names fall back to the banner icon, even though getAdFormat reports them as
         * MEDIA_VIDEO.
         */
        fun getAdFormatIcon(): Int {
            return when (adFormatName) {
                getString(R.string.brilano_debug_network_reward_video) -> R.drawable.brilano_debug_rewarded
                getString(R.string.brilano_debug_network_native) -> R.drawable.brilano_debug_native
                getString(R.string.brilano_debug_network_interstitial) -> R.drawable.brilano_debug_interstitial
                getString(R.string.brilano_debug_network_splash) -> R.drawable.brilano_debug_splash
                getString(R.string.brilano_debug_network_banner) -> R.drawable.brilano_debug_banner
                else -> R.drawable.brilano_debug_banner
            }
        }
    }
}
