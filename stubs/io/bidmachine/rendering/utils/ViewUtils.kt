// Stand-in for the ad SDK's view helpers.
package io.bidmachine.rendering.utils

import android.view.View
import io.bidmachine.rendering.ad.view.AdView

/** The nearest ancestor view that is an ad view, or null. */
fun View.findAdView(): View? {
    var parent = parent
    while (parent is View) {
        if (parent is AdView) return parent
        parent = parent.parent
    }
    return null
}
