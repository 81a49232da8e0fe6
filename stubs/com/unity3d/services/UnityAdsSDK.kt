// Stand-in for the ad SDK's show: no ad creative; a loaded, unexpired ad starts and completes at once.
package com.unity3d.services

import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.services.ads.UnityAdsImplementation
import kotlinx.coroutines.cancel

class UnityAdsSDK {
    fun show(placementId: String, options: UnityAdsShowOptions, listeners: Listeners) {
        val adObject = UnityAdsImplementation.getInstance().take(options.getObjectId())
        when {
            adObject == null || adObject.placementId != placementId ->
                listeners.onError(placementId, UnityAds.UnityAdsShowError.NOT_READY, "No loaded ad for this object id")
            adObject.state.value == AdObjectState.EXPIRED ->
                listeners.onError(placementId, UnityAds.UnityAdsShowError.EXPIRED, "The ad has expired")
            else -> {
                adObject.state.value = AdObjectState.SHOWN
                listeners.onStart(placementId)
                listeners.onComplete(placementId, UnityAds.UnityAdsShowCompletionState.COMPLETED)
                adObject.adPlayer?.scope?.cancel()
            }
        }
    }
}
