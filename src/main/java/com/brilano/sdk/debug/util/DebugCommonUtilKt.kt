/*
 * Small helpers for unit conversion, resources, visibility and version comparison; every
 * resource-based one goes through getAppContext, which throws while DebugCommonUtil.context is
 * still null.
 */
package com.brilano.sdk.debug.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.View
import com.brilano.sdk.core.api.ATSDK

fun Float.dpToPx(): Int {
    // Zero returns before getAppContext is reached, so 0 converts even when no context is set.
    if (this == 0f) return 0
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, getAppContext().resources.displayMetrics).toInt()
}

fun Float.dpToPxFloat(): Float {
    if (this == 0f) return 0f
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, getAppContext().resources.displayMetrics)
}

fun Int.dpToPx(): Int {
    if (this == 0) return 0
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), getAppContext().resources.displayMetrics).toInt()
}

/**
 * Divides by density, e.g. 300px at density 2.0 gives 150.0dp; unlike the dp helpers, zero is not
 * short-circuited and still needs a context.
 */
fun Int.pxToDp(): Float = this / getAppContext().resources.displayMetrics.density

fun String?.removeUaPrefix(): String {
    return if (this.isNullOrEmpty()) "" else this.replace("UA_", "")
}

fun View.setGone(isGone: Boolean) {
    visibility = if (isGone) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

fun isCnSdk(): Boolean {
    return ATSDK.isCnSDK()
}

fun getAppContext(): Context {
    // Falls back to the stored context itself when its applicationContext is null.
    return checkNotNull(DebugCommonUtil.context) { "DebugCommonUtil.context is not initialized" }
        .let { it.applicationContext ?: it }
}

fun getString(id: Int, vararg objs: Any?): String {
    return getAppContext().let { if (objs.isEmpty()) it.getString(id) else it.getString(id, *objs) }
}

fun Int.getString(): String = getString(this)

@SuppressLint("DiscouragedApi")
fun getDrawableResId(resName: String): Int = try {
    // getIdentifier gives 0 for an unknown name, while a thrown exception gives -1.
    getAppContext().resources.getIdentifier(resName, "drawable", getAppContext().packageName)
} catch (throwable: Throwable) {
    -1
}

/**
 * Returns negative, zero or positive; null or empty input gives 0, non-digits are stripped per
 * segment and missing segments count as 0, e.g. "1.2b" vs "1.10" matches 1=1, then returns 2-10 =
 * -8.
 */
fun compareVersions(compareVersion: String?, targetVersion: String?): Int {
    if (compareVersion.isNullOrEmpty() || targetVersion.isNullOrEmpty())
        return 0

    val v1 = compareVersion.split(".")
    val v2 = targetVersion.split(".")

    val length = Math.max(v1.size, v2.size)

    for (i in 0 until length) {
        val comparePart = (v1.getOrNull(i) ?: "0").filter { it.isDigit() }.toIntOrNull() ?: 0
        val targetPart = (v2.getOrNull(i) ?: "0").filter { it.isDigit() }.toIntOrNull() ?: 0
        if (comparePart != targetPart) {
            return comparePart - targetPart
        }
    }
    return 0
}
