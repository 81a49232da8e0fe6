/*
 * Works out, for each ad network listed in the debug config JSON, whether its SDK and adapter
 * classes load and whether the adapter verifies, giving one NetworkStatus per network.
 * checkNetworkIntegration loads the config and advice files into fields on first use and picks
 * region and language sections. For each network it then probes the SDK class by reflection, with
 * a fallback list, and hands the adapter class to verifyAdapter. verifyAdapter creates the adapter
 * through getInstance, fills in versions and status, and on failure retries alternative adapter
 * names one level deep. buildAdviceText supplies each network's advice text.
 */
package com.brilano.sdk.debug.contract.integratecheck

import com.brilano.sdk.core.api.ATInitMediation
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.MediatedInfo
import com.brilano.sdk.debug.util.DebugDeviceUtils
import com.brilano.sdk.debug.util.DebugFileUtil
import com.brilano.sdk.debug.util.DebugLog
import com.brilano.sdk.debug.util.getAppContext
import com.brilano.sdk.debug.util.getDrawableResId
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.debug.util.isCnSdk
import com.brilano.sdk.debug.util.removeUaPrefix
import org.json.JSONObject

class IntegrateCheckHelper {

    companion object {
        private const val TAG = "IntegrateCheckHelper"
        private const val NETWORK_DEBUG_CONFIG_FILE = "network_debug_config.json"
        private const val NETWORK_DEBUG_ADVICE_FILE = "network_debug_advice.json"

        private const val CHINA_FIRMID_NETWORK_KEY = "china_firmid_network"
        private const val CHINA_FIRMID_NETWORK_EN_KEY = "china_firmid_network_en"

        private const val NONCHINA_FIRMID_NETWORK_KEY = "nonchina_firmid_network"

        private const val NETWORK_SDK_CLASS_CHECK_KEY = "network_sdk_class_check"
        private const val CHINA_REGION_KEY = "china"
        private const val NONCHINA_REGION_KEY = "nonchina"
        private const val SDK_CLASS_KEY = "sdk_class"
        private const val ADAPTER_CLASS_KEY = "adapter_class"

        private const val NETWORK_SDK_CLASS_CHECK_NEW_KEY = "network_sdk_class_check_new"
        private const val SDK_CLASS_ARRAY_KEY = "sdk_class_array"
        private const val ADAPTER_CLASS_ARRAY_KEY = "adapter_class_array"

        private const val DISABLE_NETWORK_FIRMID_KEY = "debug_mode_disable_network_firmid"

        private const val ADVICE_KEY = "advice"
        private const val ADVICE_EN_KEY = "advice_en"
    }

    /**
     * Cached parsed config. While it is null, both files are read again on the next check, so a
     * failed config read is retried on every call.
     */
    private var configJson: JSONObject? = null
    /**
     * Loaded together with configJson. If it stays null, every advice text is empty.
     */
    private var adviceJson: JSONObject? = null

    /**
     * Checks adapter matching for each ad network.
     */
    fun checkNetworkIntegration(): List<MediatedInfo.NetworkStatus>? {
        return try {
            if (configJson == null) {
                configJson = DebugFileUtil.readJsonAsset(NETWORK_DEBUG_CONFIG_FILE)
                adviceJson = DebugFileUtil.readJsonAsset(NETWORK_DEBUG_ADVICE_FILE)
            }

            // Advice is split by SDK region only, while the network names below also depend on
            // device language.
            val adviceJsonObj = adviceJson?.getJSONObject(if (isCnSdk()) CHINA_FIRMID_NETWORK_KEY else NONCHINA_FIRMID_NETWORK_KEY)
            // A Cn SDK with Chinese language uses the china names, a Cn SDK with any other
            // language uses the english china names, and any other SDK uses the nonchina names. A
            // missing key throws JSONException, so the whole check returns null through the outer
            // catch.
            val firmIdNetWorkObject = configJson?.getJSONObject(when {
                isCnSdk() && DebugDeviceUtils.isChineseLanguage() -> CHINA_FIRMID_NETWORK_KEY
                isCnSdk() -> CHINA_FIRMID_NETWORK_EN_KEY
                else -> NONCHINA_FIRMID_NETWORK_KEY
            }) ?: return null

            // Per-network class names for the region. Networks absent from this section are
            // skipped below.
            val networkSdkClassJsonObj = configJson?.getJSONObject(NETWORK_SDK_CLASS_CHECK_KEY)
                ?.getJSONObject(if (isCnSdk()) CHINA_REGION_KEY else NONCHINA_REGION_KEY) ?: return null

            // getJSONArray throws if the key is absent, which fails the whole check. Each firm id
            // listed here marks a network that cannot use debug mode.
            val disableFirmIdArray = configJson?.getJSONArray(DISABLE_NETWORK_FIRMID_KEY)
            val disableFirmIdList = mutableListOf<Int>()
            disableFirmIdArray?.let {
                for (i in 0 until disableFirmIdArray.length()) {
                    disableFirmIdList.add(disableFirmIdArray.getInt(i))
                }
            }

            val networkStatusList = mutableListOf<MediatedInfo.NetworkStatus>()
            // Keys come from the names section. return@forEach moves on to the next network, like
            // continue.
            firmIdNetWorkObject.keys().forEach { firmIdStr ->
                networkSdkClassJsonObj.optJSONObject(firmIdStr) ?: return@forEach

                // A non-numeric key throws NumberFormatException, and the outer catch turns that
                // into a null result for all networks.
                val firmId = firmIdStr.toInt()
                val networkName = firmIdNetWorkObject.getString(firmIdStr)
                // The icon name is built from the firm id, e.g. "8" gives
                // brilano_debug_network_icon_8.
                val iconId = getDrawableResId("brilano_debug_network_icon_$firmIdStr")

                val adviceStr = buildAdviceText(adviceJsonObj, firmIdStr)
                // For example, a disabled list of [8] makes network 8 report supportDebugMode
                // false.
                val supportDebugMode = !disableFirmIdList.contains(firmIdStr.toInt())

                val networkStatus = MediatedInfo.NetworkStatus(
                    firmId, iconId, networkName,
                    mediatedAdvice = adviceStr,
                    supportDebugMode = supportDebugMode
                )

                val networkDataObj = networkSdkClassJsonObj.optJSONObject(firmIdStr)
                // optString gives an empty string when the key is absent. Class.forName on that
                // string then throws inside verifyAdapter, which leads to the adapter fallback.
                val adapterClass = networkDataObj.optString(ADAPTER_CLASS_KEY)

                try {
                    val sdkClassName = networkDataObj.optString(SDK_CLASS_KEY)
                    // Only checks that the SDK class loads. Any Throwable, including linkage
                    // errors, falls through to the alternative list below.
                    Class.forName(sdkClassName)
                    verifyAdapter(networkStatus, adapterClass, firmIdStr,true)
                } catch (e: Throwable) {
                    // Alternative SDK class names for this network. A missing or empty list leaves
                    // the network UNMEDIATED.
                    val arr = configJson?.optJSONObject(NETWORK_SDK_CLASS_CHECK_NEW_KEY)?.optJSONObject(firmIdStr)?.optJSONArray(SDK_CLASS_ARRAY_KEY)

                    if (arr?.length() == 0 || arr == null) {
                        networkStatus.setStatus(MediatedInfo.MediatedStatus.UNMEDIATED)
                    } else {
                        val len = arr.length()
                        var found = false
                        // The first name that loads wins, and later names are not tried.
                        for (i in 0 until len) {
                            val sdkName = arr.optString(i)
                            try {
                                Class.forName(sdkName)
                                found = true
                                break
                            } catch (ignored: Throwable) {}
                        }
                        if (found) {
                            // Even when an alternative SDK class matched, the primary
                            // adapter_class is verified first, with its own adapter fallback.
                            verifyAdapter(networkStatus, adapterClass, firmIdStr, true)
                        } else {
                            networkStatus.setStatus(MediatedInfo.MediatedStatus.UNMEDIATED)
                        }
                    }
                }

                // Every network that had a class-check entry is added, whatever its status.
                networkStatusList.add(networkStatus)
            }

            networkStatusList
        } catch (e: Exception) {
            DebugLog.d(TAG, "checkNetworkIntegration() >>> failed: ${e.message}")
            null
        }
    }

    /**
     * isFirst allows one fallback level. After the primary adapter fails, each adapter_class_array
     * name is tried with isFirst false and never recurses further, until one of them succeeds.
     */
    private fun verifyAdapter(networkStatus: MediatedInfo.NetworkStatus, adapterClass: String, firmIdStr: String, isFirst: Boolean) {
        try {
            val clazz = Class.forName(adapterClass)
            // getInstance is invoked with a null receiver, which works for a static method. If it
            // is an instance method, or the call throws, the result becomes null. A missing
            // getInstance method throws NoSuchMethodException instead, which goes to the outer
            // catch and its fallback.
            var initObj: ATInitMediation? = clazz.getDeclaredMethod("getInstance").run {
                try {
                    invoke(null)
                } catch (e: Throwable) {
                    DebugLog.e(TAG, "Cannot instantiate ${clazz.name}, please check if a third-party SDK is imported")
                    null
                }
            } as? ATInitMediation

            // A null result and an object that is not an ATInitMediation both end as UNMEDIATED.
            if (initObj != null) {
                val adapterVerifyHelper = AdapterVerifyHelper()
                // A null or empty network version is shown as the default tip string.
                networkStatus.setVersion(if (initObj.networkVersion.isNullOrEmpty()) {
                    getString(R.string.brilano_debug_default_tip)
                } else {
                    initObj.networkVersion
                })
                if (adapterVerifyHelper.isMixVersion(initObj)) {
                    networkStatus.setAdapterVersion(getString(R.string.brilano_debug_mix_version))
                } else {
                    networkStatus.setAdapterVersion(initObj.adapterVersion.removeUaPrefix())
                }
                // verify decides between SUCCEED and FAILED. On failure its errorMsg is copied so
                // the view can explain it.
                val isMediated = adapterVerifyHelper.verify(getAppContext(), initObj)
                networkStatus.setStatus(if (isMediated) {
                    MediatedInfo.MediatedStatus.SUCCEED
                } else {
                    MediatedInfo.MediatedStatus.FAILED
                })
                if (!isMediated) {
                    networkStatus.setMediatedErrorMsg(adapterVerifyHelper.errorMsg)
                }
            } else {
                networkStatus.setStatus(MediatedInfo.MediatedStatus.UNMEDIATED)
            }
        } catch (e: Throwable) {
            // Any Throwable from loading or reflecting on the adapter lands here, including those
            // thrown by the version getters or by verify.
            val array = configJson?.optJSONObject(NETWORK_SDK_CLASS_CHECK_NEW_KEY)?.optJSONObject(firmIdStr)?.optJSONArray(ADAPTER_CLASS_ARRAY_KEY)

            // Only the first level retries. Each alternative is verified with isFirst false, so
            // its own failure sets FAILED with the un-integrate message instead of recursing. The
            // loop stops at the first SUCCEED, otherwise the last name's outcome stays. Example:
            // with ["A","B"], if A fails to load and B verifies, the status ends as SUCCEED.
            if (isFirst && array != null && array.length() > 0) {
                val len = array.length()
                for (i in 0 until len) {
                    val adapterName = array.optString(i)
                    verifyAdapter(networkStatus, adapterName, firmIdStr, false)
                    if (networkStatus.status == MediatedInfo.MediatedStatus.SUCCEED) break
                }
            } else {
                // Reached when there are no alternatives, or when an alternative itself fails to
                // load.
                networkStatus.setStatus(MediatedInfo.MediatedStatus.FAILED)
                networkStatus.setMediatedErrorMsg(getString(R.string.brilano_debug_un_integrate_adapter))
            }
        }
    }

    /**
     * Joins a network's advice lines with newlines and no trailing newline, so ["x","y"] gives
     * "x\ny". Device language picks advice or advice_en. A null object gives an empty string
     * directly. A missing firm id or a missing array key throws, and the catch also turns that
     * into an empty string.
     */
    private fun buildAdviceText(jsonObj: JSONObject?, firmIdStr: String): String {
        return try {
            val key = if (DebugDeviceUtils.isChineseLanguage()) ADVICE_KEY else ADVICE_EN_KEY
            val jsonArray = jsonObj?.getJSONObject(firmIdStr)?.getJSONArray(key) ?: return ""

            val sb = StringBuilder()
            for (i in 0 until jsonArray.length()) {
                sb.append(jsonArray.getString(i))
                if (i != jsonArray.length() - 1) {
                    sb.append("\n")
                }
            }
            sb.toString()
        } catch (e: Exception) {
            ""
        }
    }

}
