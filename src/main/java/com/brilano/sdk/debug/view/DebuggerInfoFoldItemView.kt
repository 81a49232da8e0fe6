/*
 * Shows one ad format row, with an icon and a name, taken from the debuggerInfo of a FoldItem.
 */
package com.brilano.sdk.debug.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.bean.FoldItem

class DebuggerInfoFoldItemView(context: Context) : FoldItemView(context) {

    private var iconView: ImageView? = null
    private var nameView: TextView? = null

    init {
        iconView = this.findViewById(R.id.brilano_debug_ad_format_icon)
        nameView = this.findViewById(R.id.brilano_debug_ad_format_name)
    }

    override fun getLayoutId(): Int {
        return R.layout.brilano_debug_item_debugger_info
    }


    override fun initData(foldItem: FoldItem) {
        setFoldItemData(foldItem)
        // Without debuggerInfo the views keep whatever they showed before.
        val itemInfo = foldItem.debuggerInfo ?: return
        // An icon id of 0 means no icon, so the previous image stays and setImageResource is never
        // called with 0.
        if (itemInfo.adFormatIcon != 0) {
            iconView?.setImageResource(itemInfo.adFormatIcon)
        }
        nameView?.text = itemInfo.adFormatTypeNameAlias

    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }

}
