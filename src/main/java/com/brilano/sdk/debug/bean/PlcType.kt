/*
 * Two placement kinds, NORMAL and SHARE.
 */
package com.brilano.sdk.debug.bean

enum class PlcType {
    NORMAL, SHARE
}
