/*
 * Shows a toast built from the application context, centred with zero offsets by default. Null or
 * empty text returns early, so no blank toast appears.
 */
package com.brilano.sdk.debug.util

import android.view.Gravity
import android.widget.Toast

class DebugToastUtil {

    companion object {
        fun showToast(
            msg: String?,
            duration: Int = Toast.LENGTH_SHORT,
            gravity: Int = Gravity.CENTER
        ) {
            if (msg.isNullOrEmpty()) {
                return
            }
            val toast = Toast.makeText(
                getAppContext(),
                msg, duration
            )
            toast.setGravity(gravity, 0, 0)
            toast.show()
        }
    }
}
