/*
 * Routes clicks on the debug home page to their screens by matching the clicked view's id.
 * MainActivity uses one instance as the click listener for its rows. Two rows open
 * DeviceInfoActivity with different page-type extras, and one opens IntegrateStatusActivity. The
 * online-config row goes through OnlinePlacementActivity.start, which may show a dialog first.
 */
package com.brilano.sdk.debug.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.brilano.sdk.debug.R

/**
 * 主页点击事件的分发
 */
internal class ClickDispatcher(private val activity: MainActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        navigateByViewId(view)
    }

    private fun navigateByViewId(view: View?) {
        // A null view gives a null id, so no branch matches and the click does nothing; an id
        // outside these four does nothing either.
        when (view?.id) {
            //基本配置
            R.id.brilano_debug_tv_basic_info -> {
                val context: Context = activity
                val intent = Intent(context, DeviceInfoActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // This row and the SDK-setting row open the same activity, and only this extra
                // decides which page it shows.
                intent.putExtra(DeviceInfoActivity.PAGE_TYPE_KEY, DeviceInfoActivity.PAGE_TYPE_BASIC)
                context.startActivity(intent)
            }

            //SDK初始化设置
            R.id.brilano_debug_tv_sdk_setting -> {
                val context: Context = activity
                val intent = Intent(context, DeviceInfoActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(DeviceInfoActivity.PAGE_TYPE_KEY, DeviceInfoActivity.PAGE_TYPE_SDK_SETTING)
                context.startActivity(intent)
            }

            R.id.brilano_debug_tv_mediated_check -> {
                val context: Context = activity
                val intent = Intent(context, IntegrateStatusActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }

            //广告测试联调(线上配置)
            R.id.brilano_debug_tv_ad_test_online -> {
                // No intent is built here, because start first checks debug mode, the debug key
                // and the SDK version before deciding whether to open the page.
                OnlinePlacementActivity.start(activity)
            }
        }
    }
}
