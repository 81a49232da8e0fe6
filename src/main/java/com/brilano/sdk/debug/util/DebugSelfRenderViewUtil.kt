/*
 * Sets the title, description and call-to-action texts from the material, and makes those same
 * views the ad's clickable views.
 */
package com.brilano.sdk.debug.util

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brilano.sdk.debug.R
import com.brilano.sdk.nativead.api.ATNativeMaterial
import com.brilano.sdk.nativead.api.ATNativePrepareExInfo

/** Fills the self-render layout from a native ad's material and names its clickable views. */
object DebugSelfRenderViewUtil {
    fun bindSelfRenderView(context: Context?, material: ATNativeMaterial?, view: View?, prepareInfo: ATNativePrepareExInfo) {
        // Without a view or a material, nothing is set and the click list is left alone.
        if (view == null || material == null) return
        val title = view.findViewById<TextView>(R.id.brilano_debug_tv_native_title)
        val desc = view.findViewById<TextView>(R.id.brilano_debug_tv_native_desc)
        val cta = view.findViewById<TextView>(R.id.brilano_debug_tv_native_cta)
        title?.text = material.title.orEmpty()
        desc?.text = material.descriptionText.orEmpty()
        cta?.text = material.callToActionText.orEmpty()
        // Views missing from the layout are dropped, and this list replaces any earlier one.
        prepareInfo.clickViewList = listOfNotNull<View>(title, desc, cta).toMutableList()
    }
}
