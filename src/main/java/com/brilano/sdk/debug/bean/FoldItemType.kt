/*
 * The online-placement pages use PLACE_GROUP, AD_SOURCE_INFO and PLACE_LIST.
 */
package com.brilano.sdk.debug.bean

/** Which row view shows an item (see FoldListView). */
enum class FoldItemType {
    BASIC_INFO, BASIC_INFO_SUB, DEBUGGER_INFO, DEBUGGER_MODE_SWITCH, INTEGRATE_STATUS, LEFT_TITLE_RIGHT_ICON,
    AD_SOURCE_INFO, PLACE_GROUP, PLACE_LIST
}
