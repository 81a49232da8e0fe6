// Stand-in for the ad SDK's domain calls: load callbacks, guarded customer callbacks, diagnostics to logcat.
package com.unity3d.ads.core.domain

import android.util.Log
import com.unity3d.ads.UnityAdsError
import com.unity3d.ads.core.data.model.AdObject

interface InternalLoadListener {
    fun onAdLoaded(adObject: AdObject)

    fun onAdLoadFail(error: UnityAdsError)
}

/** Runs a publisher callback so that its exception does not reach the SDK. */
class SafeCallbackInvoke {
    operator fun invoke(block: () -> Unit) {
        runCatching(block).onFailure { Log.w("UnityAds", "Listener threw", it) }
    }
}

interface SendDiagnosticEvent {
    operator fun invoke(
        event: String,
        value: Double? = null,
        tags: Map<String, String> = emptyMap(),
        adObject: AdObject? = null,
    )
}

/** No diagnostics server here: events go to logcat. */
class LogDiagnosticEvent : SendDiagnosticEvent {
    override fun invoke(event: String, value: Double?, tags: Map<String, String>, adObject: AdObject?) {
        Log.d("UnityAds", "diagnostic $event value=$value tags=$tags opportunity=${adObject?.opportunityId}")
    }
}
