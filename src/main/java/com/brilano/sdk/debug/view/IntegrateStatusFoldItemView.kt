/*
 * Row of the integration check list showing one network's icon, name, SDK and adapter versions,
 * status icon, jump arrow and error message. initData copies these from foldItem.networkStatus;
 * when networkStatus is null only setFoldItemData runs and the views keep their current content.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.MediatedInfo
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.debug.util.setGone
import com.brilano.sdk.debug.util.show

class IntegrateStatusFoldItemView(context: Context) :
        FoldItemView(context) {
    // 渠道集成检测的网络icon图片
    private val networkIcon: ImageView? = findViewById(R.id.brilano_debug_network_icon)

    // 跳转到渠道的箭头
    private val jumpIcon: ImageView? = findViewById(R.id.brilano_debug_jump_page)

    // 渠道名称
    private val networkNameView: TextView? = findViewById(R.id.brilano_debug_network_name)

    // 网络适配器版本
    private val adapterVersionView: TextView? = findViewById(R.id.brilano_debug_network_adapter_version)

    // 网络sdk版本
    private val sdkVersionView: TextView? = findViewById(R.id.brilano_debug_sdk_version)

    // 网络错误信息
    private val mediatedMsgView: TextView? = findViewById(R.id.brilano_debug_network_mediated_msg)
    // 集成错误图标
    private val integrateErrorIcon: ImageView? = findViewById(R.id.brilano_debug_integrate_error)

    override fun getLayoutId(): Int = R.layout.brilano_debug_item_integrate_check

    /**
     * 渲染视图
     */
    override fun initData(foldItem: FoldItem) {
        setFoldItemData(foldItem)
        // 渲染网络状态
        foldItem.networkStatus?.let { networkStatus ->
            if (-1 != networkStatus.iconResIdAlias) {
                networkIcon?.setImageResource(networkStatus.iconResIdAlias)
            }
            networkNameView?.text = networkStatus.nameAlias
            // Null versions are formatted as empty strings into the SDK and adapter version string
            // resources.
            sdkVersionView?.text = getString(R.string.brilano_debug_sdk_version, networkStatus.versionAlias?:"")
            adapterVersionView?.text = getString(R.string.brilano_debug_adapter_version, networkStatus.adapterVersionAlias?:"")
            integrateErrorIcon?.apply {
                // setGone gets true for UNMEDIATED; an image is chosen only if the icon ends up
                // VISIBLE, with FAILED giving the loss icon and any other status the finish icon.
                setGone(networkStatus.statusAlias == MediatedInfo.MediatedStatus.UNMEDIATED)
                if (visibility == View.VISIBLE) {
                    if (networkStatus.statusAlias == MediatedInfo.MediatedStatus.FAILED){
                        setImageResource(R.drawable.brilano_debug_icon_loss)
                    } else {
                        setImageResource(R.drawable.brilano_debug_icon_finsh)
                    }
                }
            }
            // 箭头是否隐藏(只有成功并且有网络的调试界面才需要展示出来)
            jumpIcon?.apply {
                if (networkStatus.statusAlias == MediatedInfo.MediatedStatus.SUCCEED && networkStatus.supportDebugModeAlias) {
                    visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the arrow's space, so rows line up whether
                    // or not the arrow shows.
                    visibility = View.INVISIBLE
                }
            }
            // 提示信息示范是否展示
            if (networkStatus.mediatedErrorMsgAlias.isNotEmpty()) {
                // An empty message leaves the view as it was; only non-empty text shows it.
                mediatedMsgView?.show()
                mediatedMsgView?.text = networkStatus.mediatedErrorMsgAlias
            }
        }

    }
}
