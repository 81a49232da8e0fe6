// Stand-in for the ad SDK's view helpers.
package io.bidmachine.util

import android.graphics.Rect
import android.view.View

/** The view's bounds in its window. */
fun View.getLocationInWindow(): Rect {
    val location = IntArray(2)
    getLocationInWindow(location)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}
