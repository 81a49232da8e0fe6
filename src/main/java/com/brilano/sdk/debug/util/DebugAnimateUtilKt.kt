/*
 * Runs a rotation ObjectAnimator through the given angle keyframes on a view, and does nothing
 * when the view is null.
 */
package com.brilano.sdk.debug.util

import android.animation.ObjectAnimator
import android.view.View

/**
 * Rotation Animation
 */
fun View?.rotateView(values: FloatArray, duration: Long = 500L) {
    this?.run {
        ObjectAnimator.ofFloat(
            this,
            "rotation",
            *values
        ).apply {
            this.duration = duration
            start()
        }
    }
}
