/*
 * Adds the fold arrow's visibility, a View visibility constant that defaults to VISIBLE, to the
 * base title bean.
 */
package com.brilano.sdk.debug.view.bean

import android.view.View

/** A header with a title and a fold arrow. */
class FoldTitleViewBean : BaseTitleViewBean() {
    var arrowVisibility = View.VISIBLE

    override fun toString(): String {
        return "FoldTitleViewBean(title='$title', layout='$layout', arrowVisibility='$arrowVisibility')"
    }
}
