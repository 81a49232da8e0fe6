package com.brilano.sdk.debug.util

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * @description 扩展TextView
 * @param textSizeSp 字体字号(sp)
 * @param color 字体颜色
 * @param bold 是否加粗
 */
fun TextView.applyTextStyle(
    textSizeSp: Float = 15f,
    @ColorInt color: Int = Color.parseColor("#666666"),
    bold: Boolean = false
) {
    // The size is in sp, so it follows the user's font-scale setting.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
    setTextColor(color)
    // When bold is false, the current typeface is left as it is instead of being reset to normal.
    if (bold) {
        setTypeface(null, Typeface.BOLD)
    }
}

/**
 * @description 应用纯色背景 + 圆角
 * @param newColor 背景颜色[ColorInt]
 * @param cornerRadiusDp 圆角大小（dp）
 */
fun View.applyBackground(@ColorInt newColor: Int, cornerRadiusDp: Float, newShape: Int = GradientDrawable.RECTANGLE) {
    val drawable = GradientDrawable()
    drawable.shape = newShape
    drawable.setColor(newColor)
    // GradientDrawable applies the corner radius only to RECTANGLE shapes.
    drawable.cornerRadius = cornerRadiusDp.dpToPxFloat()
    this.background = drawable
}

/**
 * @description 应用纯色背景 + 四个不同圆角
 * @param newColor 背景颜色[ColorInt]
 * @param topLeft 左上圆角（dp）
 * @param topRight 右上圆角（dp）
 * @param bottomLeft 左下圆角（dp）
 * @param bottomRight 右下圆角（dp）
 */
fun View.applyCornerBackground(
    @ColorInt newColor: Int,
    topLeft: Float,
    topRight: Float,
    bottomLeft: Float,
    bottomRight: Float,
    newShape: Int = GradientDrawable.RECTANGLE
) {
    val drawable = GradientDrawable()
    drawable.shape = newShape
    drawable.setColor(newColor)
    // GradientDrawable expects eight values, an x and a y radius for each corner, going clockwise
    // from top-left. Bottom-right therefore comes before bottom-left, unlike the parameter order.
    drawable.cornerRadii = floatArrayOf(
        topLeft.dpToPxFloat(), topLeft.dpToPxFloat(),                // top-left
        topRight.dpToPxFloat(), topRight.dpToPxFloat(),              // top-right
        bottomRight.dpToPxFloat(), bottomRight.dpToPxFloat(),        // bottom-right
        bottomLeft.dpToPxFloat(), bottomLeft.dpToPxFloat()           // bottom-left
    )
    this.background = drawable
}

/**
 * @description 让View显示
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * @description 让View隐藏
 */
fun View.hide() {
    // GONE also removes the view from layout, so it takes up no space.
    visibility = View.GONE
}
