/*
 * Shows one of two debugger pages in a single container, chosen by an int intent extra: basic info
 * or SDK settings. The chosen fragment is kept so that the share action can ask it for its share
 * bean.
 */
package com.brilano.sdk.debug.activity

import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.activity.base.BaseCommonViewActivity
import com.brilano.sdk.debug.bean.DebuggerShareBean
import com.brilano.sdk.debug.fragment.BasicInfoFragment
import com.brilano.sdk.debug.fragment.SdkSettingFragment
import com.brilano.sdk.debug.fragment.base.BaseFragment

class DeviceInfoActivity : BaseCommonViewActivity() {
    private var fragment: BaseFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.brilano_debug_ac_basic
    }
    override fun initPage() {
        super.initPage()
        // A missing intent or extra falls back to the basic page. Any value other than
        // PAGE_TYPE_BASIC, such as 2 or 7, shows the settings page.
        val pageType = intent?.getIntExtra(PAGE_TYPE_KEY, PAGE_TYPE_DEFAULT) ?: PAGE_TYPE_DEFAULT
        fragment = if (pageType == PAGE_TYPE_BASIC) {
            BasicInfoFragment.newInstance()
        } else {
            SdkSettingFragment()
        }
        // Uses the platform fragment manager. commitAllowingStateLoss lets the replace go ahead
        // even after the activity state has been saved.
        fragmentManager?.beginTransaction()?.replace(R.id.brilano_debug_ac_content_container, fragment!!)?.commitAllowingStateLoss()
        val title = getString(if (pageType == PAGE_TYPE_BASIC)
            R.string.brilano_debug_basic_info
        else R.string.brilano_debug_sdk_setting)
        setTitleBarTitle(title)
    }

    override fun getShareBean(): DebuggerShareBean? {
        // Null until initPage has created the fragment.
        return fragment?.shareBean()
    }

    override fun isShareSupport(): Boolean {
        return true
    }

    companion object {
        const val PAGE_TYPE_KEY: String = "page_type_key"
        const val PAGE_TYPE_BASIC: Int = 1
        const val PAGE_TYPE_SDK_SETTING: Int = 2
        const val PAGE_TYPE_DEFAULT: Int = PAGE_TYPE_BASIC
    }
}
