/*
 * Decides whether one network's adapter matches the running SDK by comparing version prefixes. It
 * keeps the message from the last check in errorMsg.
 */
package com.brilano.sdk.debug.contract.integratecheck

import android.content.Context
import com.brilano.sdk.core.api.ATInitMediation
import com.brilano.sdk.core.api.ATSDK
import com.brilano.sdk.debug.R
import com.brilano.sdk.debug.util.getString
import com.brilano.sdk.debug.util.removeUaPrefix

/**
 * Checks one network's adapter against the SDK: the adapter must be built for this SDK version
 * (else it is a "mix version").
 */
class AdapterVerifyHelper {
    var errorMsg: String = ""
        private set

    /** True when the adapter was built for another SDK version than the one running. */
    fun isMixVersion(initMediation: ATInitMediation): Boolean {
        val adapterVersion = initMediation.adapterVersion.removeUaPrefix()
        val sdkVersion = ATSDK.getSDKVersionName().removeUaPrefix()
        // Example, after both versions pass through removeUaPrefix: adapter 6.2.10 with SDK 6.2
        // passes and adapter 6.1.0 does not. An adapter with an empty version always passes.
        return adapterVersion.isNotEmpty() && !adapterVersion.startsWith(sdkVersion)
    }

    fun verify(context: Context, initMediation: ATInitMediation): Boolean {
        // verify returns true exactly when this leaves errorMsg empty.
        errorMsg = if (isMixVersion(initMediation)) getString(R.string.brilano_debug_mix_version) else ""
        return errorMsg.isEmpty()
    }
}
