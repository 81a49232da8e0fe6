/*
 * Works out which ad networks have consent recorded. getConsentInfoList reads the TCF
 * vendor-consent string and the Additional Consent string through DebugUmpSdkManager, parses
 * numeric ids from the second '~'-separated part of the latter, then loads vendor entries from a
 * JSON asset and sets each entry's state in applyConsent. In the asset, each top-level key picks a
 * protocol and each array item becomes one NetworkConsentInfo. TCF entries are checked by position
 * in the consent string and ATP entries by membership in the parsed id list, while entries of any
 * other protocol keep the state they were built with.
 */
package com.brilano.sdk.debug.ump

import android.text.TextUtils

import com.brilano.sdk.debug.bean.UmpData
import com.brilano.sdk.debug.util.DebugFileUtil
import com.brilano.sdk.debug.util.DebugLog

import kotlin.text.Regex

import org.json.JSONArray

/**
 * UMP 相关网络验证
 */
class DebugUmpVerifyNetwork(private val debugUmpSdkManager: DebugUmpSdkManager) {

    /**
     * These are the top-level keys of the asset: tcf_vendor and atp_vendor select a protocol in
     * vendorProtocolOf, and any other key maps to NOT_SUPPORT.
     */
    companion object {
        // 网络广告 ump 配置文件
        private const val FILE_NAME = "network_debug_ump_data.json"

        // tcf 配置表中 厂商的 key
        private const val TCF_VENDOR_KEY = "tcf_vendor"

        // atp 配置表中 厂商的 key
        private const val ATP_VENDOR_KEY = "atp_vendor"

        // 不支持的 配置表中的 key
        private const val NOT_SUPPORT_VENDOR_KEY = "not_support_vendor"
    }

    /**
     * 从本地读取 配置表 根据配置表中的key来 匹配吃哪个枚举
     *
     * ### 配置表中列表结构
     * - [UmpData.NetworkConsentInfo]
     * @return [UmpData.NetworkConsentInfo] 完整的配置信息 但是状态需要根据本地保存的值来判断是否完整
     */
    private fun loadConsentInfoFromFile(): List<UmpData.NetworkConsentInfo> {
        val networkConsentInfoList = mutableListOf<UmpData.NetworkConsentInfo>()
        // If the asset cannot be read as JSON, the result is an empty list.
        val jsonObject = DebugFileUtil.readJsonAsset(FILE_NAME) ?: return networkConsentInfoList

        jsonObject.keys().forEach { vendorKey ->
            val jsonArray = jsonObject.optJSONArray(vendorKey)
            networkConsentInfoList.addAll(
                jsonArray.parseVendors(vendorKey.vendorProtocolOf())
            )
        }

        return networkConsentInfoList
    }

    /**
     * 获取通过集成验证的网络ID
     * ### 首先从文件获取完整的网络信息[UmpData.NetworkConsentInfo]
     * ### 根据本地的授权信息判断是否通过验证 tcf的返回保存到[KEY_VENDOR_CONSENTS]中 atp 验证通过的ID保存到[KEY_ADDTL_CONSENT]中
     * @return [UmpData.NetworkConsentInfo]
     */
    fun getConsentInfoList(): List<UmpData.NetworkConsentInfo> {
        // 获取授权的 tcf id 集合是字符 但是刚好是数字 正好对应 sdk Id
        val tcfVendorConsents = debugUmpSdkManager.vendorConsents
        // 获取授权的 atp id 集合是数字
        val atpVendorConsents = debugUmpSdkManager.addtlConsent

        val atpIdList = mutableListOf<Int>()
        if (!TextUtils.isEmpty(atpVendorConsents)) {
            try {
                // For example, '2~1.35.41~dv.33' splits into three parts, and the second part,
                // '1.35.41', yields ids 1, 35 and 41; with fewer than two parts the id list stays
                // empty.
                val split = atpVendorConsents.split(Regex("~")).dropLastWhile { it.isEmpty() }.toTypedArray()
                // 第二部分 是授权的列表
                if (split.size >= 2) {
                    val consentIdStr = split[1]
                    val consentIdArray = consentIdStr.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val sb = StringBuilder()
                    consentIdArray.map {
                        // A piece that is not a number throws, and the catch below ends parsing
                        // but keeps the ids read before it, so '1.x.3' leaves only 1.
                        atpIdList.add(it.toInt())
                        sb.append(it)
                        sb.append(".")
                    }
                    DebugLog.d(
                        DebugUmpVerifyNetwork::class.java.simpleName,
                        "getNetworkConsentInfoList() >>> consentIdArray: %s",
                        sb
                    )
                }
            } catch (ex: Throwable) {
            }
        }

        // The asset is reloaded on every call, so the returned entries are newly built objects
        // whose state is set in place.
        return loadConsentInfoFromFile().map { networkConsentInfo ->
            applyConsent(
                networkConsentInfo = networkConsentInfo,
                tcfVendorConsents = tcfVendorConsents,
                atpIdList = atpIdList
            )
        }
    }

    /**
     * 通过本地的授权信息判断是否通过验证
     * @param tcfVendorConsents 授权的 tcf 厂商字符串
     * @param atpIdList 授权的 atp id 列表
     */
    private fun applyConsent(
        networkConsentInfo: UmpData.NetworkConsentInfo,
        tcfVendorConsents: String,
        atpIdList: MutableList<Int>
    ): UmpData.NetworkConsentInfo {
        when (networkConsentInfo.vendorProtocol) {
            UmpData.VendorProtocol.TCF -> {
                // The vendor id is a 1-based position: with '0110', id 2 reads index 1, finds '1'
                // and is INTEGRATED, while id 5 or id 0 falls outside the string, getOrNull gives
                // null and the state is MISS.
                val isMiss = tcfVendorConsents
                    // 该字符串<tcfVendorConsents> 按照sdk id 在字符串中的位置 判断是否授权
                    // 因此不能用split拆分 拆分只按照字符位置拆分
                    .toCharArray()
                    .getOrNull(networkConsentInfo.vendorId - 1) != '1'
                networkConsentInfo.consentState = if (isMiss) {
                    UmpData.ConsentState.MISS
                } else {
                    UmpData.ConsentState.INTEGRATED
                }
            }

            UmpData.VendorProtocol.ATP -> {
                // ~ 分割出来的第二个值 按照.分割 就是授权的 sdk id
                val isHave = atpIdList.contains(networkConsentInfo.vendorId)
                networkConsentInfo.consentState = if (isHave) {
                    UmpData.ConsentState.INTEGRATED
                } else {
                    UmpData.ConsentState.MISS
                }
            }

            else -> {

            }
        }
        return networkConsentInfo
    }

    /**
     * 获取配置表中key对应的枚举
     */
    private fun String.vendorProtocolOf(): UmpData.VendorProtocol {
        return when (this) {
            TCF_VENDOR_KEY -> UmpData.VendorProtocol.TCF
            ATP_VENDOR_KEY -> UmpData.VendorProtocol.ATP
            else -> UmpData.VendorProtocol.NOT_SUPPORT
        }
    }

    /**
     * 解析  [UmpData.NetworkConsentInfo]中的厂商数据
     * @param vendorProtocol 所属网络平台    [UmpData.VendorProtocol]
     */
    private fun JSONArray?.parseVendors(vendorProtocol: UmpData.VendorProtocol): List<UmpData.NetworkConsentInfo> {
        // A null receiver or an empty array gives an empty list.
        val size = this?.length() ?: 0
        if (size <= 0) {
            return emptyList()
        }
        val networkConsentInfoList = mutableListOf<UmpData.NetworkConsentInfo>()
        for (index in 0 until size) {
            val vendorItem = this?.getJSONObject(index)
            vendorItem?.let { vendor ->
                val firmId = vendor.optInt("firm_id")
                val googleId = vendor.optInt("vendor_id")
                val googleName = vendor.optString("google_name", "")
                val sdkName = vendor.optString("sdk_name")
                networkConsentInfoList.add(
                    UmpData.NetworkConsentInfo(
                        firmId,
                        googleId,
                        vendorProtocol,
                        googleName,
                        sdkName
                    )
                )
            }
        }

        return networkConsentInfoList
    }


}
