/*
 * Fills up to three TextViews of a self-rendered native ad from its material, then tells the
 * prepare info which of them take clicks.
 */
package share.talrirel.cache

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brilano.sdk.nativead.api.ATNativeMaterial
import com.brilano.sdk.nativead.api.ATNativePrepareExInfo

/**
 * Binds a self-rendered native ad's material into the app's self-render view: the title,
 * description and call-to-action texts go into its children topon_native_title, _desc and _cta,
 * and those views become the ad's click views (the call to action also its CTA view).
 */
object NativeViewBinder {
    fun bindSelfRenderView(context: Context, material: ATNativeMaterial?, view: View, info: ATNativePrepareExInfo) {
        // Filled by bind as it goes, so the click views keep the order title, description, call to
        // action.
        val clickViews = ArrayList<View>()
        fun bind(name: String, text: String?): TextView? {
            // A child that is not found by its resource id is skipped: it is neither filled nor
            // made clickable.
            val child = view.findViewById<TextView?>(ResourceIdUtils.getViewId(name)) ?: return null
            child.text = text ?: ""
            // A null or empty text hides the view with GONE and keeps it out of the click list, so
            // empty slots take no space or taps.
            child.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!text.isNullOrEmpty()) clickViews.add(child)
            return child
        }
        bind("topon_native_title", material?.title)
        bind("topon_native_desc", material?.descriptionText)
        val cta = bind("topon_native_cta", material?.callToActionText)
        // The call to action becomes the CTA view only while shown, that is, only when the
        // material had CTA text.
        if (cta != null && cta.visibility == View.VISIBLE) info.ctaView = cta
        // Set on every call, possibly empty, so a null material still leaves an empty click list.
        info.clickViewList = clickViews
    }
}
