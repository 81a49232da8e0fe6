/*
 * Adds top-right and bottom-right text to the shared title fields, and toString lists all four
 * values.
 */
package com.brilano.sdk.debug.view.bean

class ThreeElementTitleViewBean : BaseTitleViewBean() {
    var topRightText = ""
    var bottomRightText = ""

    override fun toString(): String {
        return "ThreeElementTitleViewBean(title='$title', layout='$layout', topRightText='$topRightText', bottomRightText='$bottomRightText')"
    }


}
