/*
 * Sealed model for pop-window entries; PlaceGroupData holds a group's id, name, selection and
 * segment flags, and color resource ids for the selected and unselected states.
 */
package com.brilano.sdk.debug.bean

import com.brilano.sdk.debug.R

sealed class DebugPopWindowData {

    data class PlaceGroupData(
        val id: Int,
        val name: String,
        val isSelected: Boolean = false,
        val isSegment: Boolean = false,
        val selectedColorResId: Int = R.color.brilano_debug_0D000000,
        val unselectColorResId: Int = R.color.brilano_debug_F8F8F9
    ) : DebugPopWindowData() {
        /**
         * Plain accessors that return the constructor values unchanged.
         */
        fun getNameValue(): String = name
        fun isSelectedValue(): Boolean = isSelected
        fun getSelectedColorValue(): Int = selectedColorResId
        fun getUnselectColorValue(): Int = unselectColorResId
    }
}
