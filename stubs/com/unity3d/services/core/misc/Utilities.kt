// Stand-in for the ad SDK's utilities: shields the SDK from a publisher listener's exception.
package com.unity3d.services.core.misc

import android.util.Log

object Utilities {
    @JvmStatic
    fun wrapCustomerListener(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Log.e("UnityAds", "Exception in publisher listener", e)
        }
    }
}
