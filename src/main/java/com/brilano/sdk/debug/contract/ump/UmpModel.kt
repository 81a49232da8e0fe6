/*
 * Builds display rows from the properties of DebugUmpSdkManager. getFoldListDataList builds two
 * top sections, TCF parameters and configuration, inside DebugTaskManager.runInBackground and
 * hands them to a callback. Rows that carry a CMPBean also hold the network consent list.
 * buildFoldListData sorts a clicked item's consent list into five vendor sections and colours each
 * row through toVendorItem.
 */
package com.brilano.sdk.debug.contract.ump

import android.view.View
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.UmpStatusActivity
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldItemType
import com.brilano.sdk.debug.bean.FoldItemViewData
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.UmpData
import com.brilano.sdk.debug.manager.DebugTaskManager
import com.brilano.sdk.debug.ump.DebugUmpSdkManager
import com.brilano.sdk.debug.util.getString

class UmpModel : UmpContract.Model {

    /**
     * Every builder reads this manager's properties when it runs, so each list reflects the values
     * at the time of that call.
     */
    private val sdkManager by lazy { DebugUmpSdkManager }

    /**
     * Gives three rows in fixed order. The TC string and additional consent rows show their value
     * as a subtitle with a right arrow and carry identical CMPBean data: TYPE_TCF_DETAILS plus the
     * network consent list.
     */
    private fun buildTcfItems(): List<FoldItem> = listOf(
        FoldItem(
            getString(R.string.brilano_debug_cmp_tcf_params_gdpr_applies),
            sdkManager.gdprApplies.toString()
        ),
        FoldItem(
            getString(R.string.brilano_debug_cmp_tcf_params_tcf_string, sdkManager.tcString),
            type = FoldItemType.LEFT_TITLE_RIGHT_ICON,
            viewData = FoldItemViewData(
                rightIconResId = R.drawable.brilano_debug_arrow_right,
                subTitle = sdkManager.tcString
            ),
            cmpBean = UmpData.CMPBean(true, UmpStatusActivity.TYPE_TCF_DETAILS, sdkManager.networkConsentInfoList)
        ),
        FoldItem(
            getString(R.string.brilano_debug_cmp_tcf_params_tcf_addtlconsent),
            type = FoldItemType.LEFT_TITLE_RIGHT_ICON,
            viewData = FoldItemViewData(
                rightIconResId = R.drawable.brilano_debug_arrow_right,
                subTitle = sdkManager.addtlConsent
            ),
            cmpBean = UmpData.CMPBean(true, UmpStatusActivity.TYPE_TCF_DETAILS, sdkManager.networkConsentInfoList)
        )
    )

    private fun buildConfigItems(): List<FoldItem> {
        // Read once, so the missing count and the list stored in the bean come from the same
        // reference.
        val networkConsentInfoList = sdkManager.networkConsentInfoList
        // Counts the MISS vendors of a supported protocol: the red rows that toVendorItem produces.
        val missCount = networkConsentInfoList.count {
            it.consentState == UmpData.ConsentState.MISS && it.vendorProtocol != UmpData.VendorProtocol.NOT_SUPPORT
        }
        // Example: two MISS TCF vendors and one MISS NOT_SUPPORT vendor give missCount 2 and a red
        // subtitle formatted with 2; with a count of 0 the subtitle is empty and the colour value
        // is 0.
        return listOf(
            FoldItem(
                getString(R.string.brilano_debug_cmp_config_cmp_sdkid),
                sdkManager.cmpSdkId.toString()
            ),
            FoldItem(
                getString(R.string.brilano_debug_cmp_config_cmp_sdkversion),
                sdkManager.cmpSdkVersion.toString()
            ),
            FoldItem(
                getString(R.string.brilano_debug_cmp_config_cmp_networks),
                type = FoldItemType.LEFT_TITLE_RIGHT_ICON,
                viewData = FoldItemViewData(
                    rightIconResId = R.drawable.brilano_debug_arrow_right,
                    subTitle = if (missCount > 0) getString(R.string.brilano_debug_cmp_config_cmp_missing_networks, missCount) else "",
                    subTitleColorInt = if (missCount > 0) android.R.color.holo_red_light else 0
                ),
                cmpBean = UmpData.CMPBean(true, UmpStatusActivity.TYPE_CMP_NETWORKS, networkConsentInfoList)
            )
        )
    }

    /**
     * The title turns red only for MISS vendors whose protocol is supported.
     */
    private fun UmpData.NetworkConsentInfo.toVendorItem() = FoldItem(
        googleName,
        viewData = FoldItemViewData(
            titleColorInt = if (consentState == UmpData.ConsentState.MISS &&
                    vendorProtocol != UmpData.VendorProtocol.NOT_SUPPORT) android.R.color.holo_red_light
                else android.R.color.black,
            contentVisibility = View.GONE
        )
    )

    override fun buildFoldListData(foldItem: FoldItem?): List<FoldListData> {
        // A null item, a null cmpData or a null list yields no vendors, so all five sections come
        // back empty rather than failing.
        val vendors = foldItem?.cmpData?.getConsentInfoList().orEmpty()
        // Sections come in fixed order: missing TCF, missing ATP, integrated TCF, integrated ATP,
        // unsupported. A vendor that matches none of these filters is shown nowhere, and only the
        // two missing sections get red titles.
        return listOf(
            FoldListData(getString(R.string.brilano_debug_ump_missing_tcf_vendors),
                vendors.filter { it.consentState == UmpData.ConsentState.MISS && it.vendorProtocol == UmpData.VendorProtocol.TCF }
                    .map { it.toVendorItem() }),
            FoldListData(getString(R.string.brilano_debug_ump_missing_atp_vendors),
                vendors.filter { it.consentState == UmpData.ConsentState.MISS && it.vendorProtocol == UmpData.VendorProtocol.ATP }
                    .map { it.toVendorItem() }),
            FoldListData(getString(R.string.brilano_debug_ump_list_tcf_vendors),
                vendors.filter { it.consentState == UmpData.ConsentState.INTEGRATED && it.vendorProtocol == UmpData.VendorProtocol.TCF }
                    .map { it.toVendorItem() }),
            FoldListData(getString(R.string.brilano_debug_ump_list_atp_vendors),
                vendors.filter { it.consentState == UmpData.ConsentState.INTEGRATED && it.vendorProtocol == UmpData.VendorProtocol.ATP }
                    .map { it.toVendorItem() }),
            FoldListData(getString(R.string.brilano_debug_ump_not_support_vendors),
                vendors.filter { it.vendorProtocol == UmpData.VendorProtocol.NOT_SUPPORT }
                    .map { it.toVendorItem() })
        )
    }

    override fun getFoldListDataList(callback: (List<FoldListData>) -> Unit) {
        // Both sections are built inside the lambda given to DebugTaskManager.runInBackground, so
        // the string lookups and manager reads happen there, not in the caller.
        DebugTaskManager.runInBackground({
            val data = listOf(
                FoldListData(getString(R.string.brilano_debug_cmp_tcf_params_title), buildTcfItems()),
                FoldListData(getString(R.string.brilano_debug_cmp_config_title), buildConfigItems())
            )
            // The callback goes through DebugTaskManager.runOnUiThread instead of being called
            // directly, because the presenter's callback updates the view.
            DebugTaskManager.runOnUiThread({ callback(data) })
        })
    }
}
