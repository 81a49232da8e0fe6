package com.brilano.sdk.debug.fragment

import android.widget.ListView
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.adapter.FoldListViewAdapter
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.fragment.base.BaseFragment
import com.brilano.sdk.debug.util.getAppContext
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.debug.util.removeUaPrefix

/** The SDK's init settings as the SDK reports them. */
class SdkSettingFragment : BaseFragment() {
    private var listView: ListView? = null

    override fun getLayoutId() = R.layout.brilano_debug_fg_common

    override fun initViews() {
        listView = view?.findViewById(R.id.brilano_debug_list_view)
    }

    override fun loadData() {
        val info = ATSDK.getDebuggerSdkInfo(getAppContext())
        val data = listOf(
            FoldListData(
                getString(R.string.brilano_debug_sdk_setting), listOf(
                    FoldItem(getString(R.string.brilano_debug_sdk_version_name), info.sdkVersionName.removeUaPrefix()),
                    FoldItem(getString(R.string.brilano_debug_sdk_app_id), info.appId.orEmpty()),
                    FoldItem(getString(R.string.brilano_debug_sdk_debug_key), info.appKey.orEmpty()),
                    FoldItem(
                        getString(R.string.brilano_debug_sdk_init_status),
                        getString(if (info.isSdkInit) R.string.brilano_debug_yes else R.string.brilano_debug_no)
                    )
                )
            )
        )
        setFoldListData(data)
        view?.context?.let { FoldListViewAdapter(it, listView, data) }
    }
}
