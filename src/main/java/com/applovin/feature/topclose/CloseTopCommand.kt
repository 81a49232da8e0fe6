/*
 * Holds the broadcast action name and the optional extra key that CloseTopReceiver filters on and
 * reads.
 */
package com.applovin.feature.topclose

object CloseTopCommand {
    const val ACTION_FINISH_TOP_ACTIVITY =
        "com.applovin.feature.topclose.action.FINISH_TOP_ACTIVITY"

    const val EXTRA_EXPECTED_ACTIVITY = "activity"
}
