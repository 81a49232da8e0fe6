/*
 * Base container for fold-list title views that inflates its content from a title bean. The bean
 * must be given with setTitleViewBean before initView, because initView reads it to pick the
 * layout and inflates that layout into this FrameLayout.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.brilano.sdk.debug.util.DebugLog
import com.brilano.sdk.debug.view.bean.BaseTitleViewBean
import com.brilano.sdk.debug.view.interfaces.IBaseTitleView

abstract class BaseFoldTitleView<VB : BaseTitleViewBean>@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IBaseTitleView<VB> {

    protected var baseTitleViewBean: VB? = null

    override fun initView() {
        DebugLog.d(DebugLog.ONLINE_TAG,
            StringBuilder().append("BaseFoldTitleView.initView() >>> ").append(this.baseTitleViewBean.toString())
                .toString())
        this.baseTitleViewBean?.apply {
            // A null bean, or a layout id of 0 or less, skips inflation and leaves the view empty.
            if (this.layout > 0) {
                val inflater = LayoutInflater.from(context)
                // With attachToRoot set to true, the inflated views become children of this view,
                // so each call to initView adds another copy.
                inflater.inflate(this.layout, this@BaseFoldTitleView, true)
            }
        }
    }

    override fun setTitleViewBean(titleViewBean: VB) {
        this.baseTitleViewBean = titleViewBean
    }
}
