/*
 * Shows the SDK's privacy and permission state in two fold groups. The state is read synchronously
 * from ATSDK on every load and wrapped in SettingInfo objects that format each value. The privacy
 * group always has six rows. The permissions group has one row of applied permissions, plus one
 * row for each network that reports missing permissions. Items are not clickable, and the adapter
 * is not kept.
 */
package com.brilano.sdk.debug.fragment

import android.widget.ListView
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.adapter.FoldListViewAdapter
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldItemType
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.SettingInfo
import com.brilano.sdk.debug.fragment.base.BaseFragment
import com.brilano.sdk.debug.util.getAppContext
import com.brilano.sdk.debug.util.getString

/** The SDK's privacy settings and the app's permissions, as the SDK reports them (see [SettingInfo]). */
class SdkSettingFragment : BaseFragment() {
    private var listView: ListView? = null

    override fun getLayoutId() = R.layout.brilano_debug_fg_common

    override fun initViews() {
        listView = view?.findViewById(R.id.brilano_debug_list_view)
    }

    override fun loadData() {
        // A fresh snapshot is taken on each load; nothing is cached between visits.
        val info = ATSDK.getDebuggerSdkInfo(getAppContext())
        val sdkPrivacy = SettingInfo.SdkPrivacyInfoSwitch(
            info.getDeniedUploadDeviceInfo(), null, info.getGdprLevel(), info.getCoppaSetting(), info.getCcpaSetting()
        )
        // The personalized-ad status sits beside the privacy switches, and its row text comes from
        // privacy.getPersonalizedAdDescription().
        val privacy = SettingInfo.PrivacyConfig(info.getPersonalizedAdStatus(), sdkPrivacy)
        val permissions = SettingInfo.Permissions(info.getAppliedPermissions(), info.getNetworkLackPermissions())
        // A null or empty list gives "", so that row keeps the plain BASIC_INFO type; a list of
        // "a" and "b" gives "a,b" and switches the row to BASIC_INFO_SUB.
        val denied = sdkPrivacy.deniedUploadDeviceInfoList.orEmpty().joinToString(",")
        // The permission rows grow with the lack map, so two networks with missing permissions
        // give three rows in that group.
        val data = listOf(
            FoldListData(
                getString(R.string.brilano_debug_setting_privacy), listOf(
                    FoldItem(getString(R.string.brilano_debug_setting_personalized_ad), privacy.getPersonalizedAdDescription()),
                    FoldItem(getString(R.string.brilano_debug_setting_gdpr), sdkPrivacy.describeGdprLevel()),
                    FoldItem(getString(R.string.brilano_debug_setting_coppa), "${sdkPrivacy.getCoppaSettingValue()}"),
                    FoldItem(getString(R.string.brilano_debug_setting_ccpa), "${sdkPrivacy.getCcpaSettingValue()}"),
                    // The denied keys are shown one by one, each under its label.
                    FoldItem(getString(R.string.brilano_debug_setting_denied_upload), denied,
                        if (denied.isEmpty()) FoldItemType.BASIC_INFO else FoldItemType.BASIC_INFO_SUB),
                    FoldItem(getString(R.string.brilano_debug_setting_device_info),
                        sdkPrivacy.settingDeviceInfoList.orEmpty().entries.joinToString("\n"))
                )
            ),
            FoldListData(
                getString(R.string.brilano_debug_setting_permissions),
                listOf(FoldItem(getString(R.string.brilano_debug_setting_applied_permissions),
                    permissions.getAppliedPermissions().joinToString("\n"))) +
                    permissions.getNetworkLackPermissionMap().map { (network, lack) ->
                        FoldItem(getString(R.string.brilano_debug_setting_lack_permissions, network), lack.joinToString("\n"))
                    }
            )
        )
        // Recorded before the adapter is built, so sharing works even when the view has no
        // context.
        setFoldListData(data)
        // Built only while the view has a context; the result is discarded.
        view?.context?.let { FoldListViewAdapter(it, listView, data) }
    }
}
