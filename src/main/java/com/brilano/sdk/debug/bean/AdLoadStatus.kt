/*
 * Stored per ad source id; IDLE is both the default and the state after a failure.
 */
package com.brilano.sdk.debug.bean

/** The load state of one ad source, with the text its row shows. */
enum class AdLoadStatus(val description: String) {
    IDLE("Idle"), LOAD_SUCCEED("Loaded"), IMPRESSED("Impressed")
}
