/*
 * Adds middle text, bottom-right text and a right resource id to the shared title fields, and
 * toString prints them together.
 */
package com.brilano.sdk.debug.view.bean

class FourElementTitleViewBean() : BaseTitleViewBean() {
    var middleText = ""
    var bottomRightText = ""
    var rightResId = 0
    override fun toString(): String {
        return "FourElementTitleViewBean(title='$title', layout='$layout', middleText='$middleText', bottomRightText='$bottomRightText rightResId='$rightResId')"
    }
}
