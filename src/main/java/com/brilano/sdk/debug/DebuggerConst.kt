/*
 * Holds the debugger version string, the UI tag and the key for the place strategy object.
 */
package com.brilano.sdk.debug

class DebuggerConst {
    companion object {
        const val VERSION = "1.1.6"
        const val DEBUGGER_UI_TAG = "brilano_debugger_ui"

        const val PLACE_STRATEGY_KEY = "brilano_debug_place_strategy_obj"
    }
}
