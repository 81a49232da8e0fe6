// Stand-in for the ad SDK's internal load/show configurations and show callbacks.
package com.unity3d.ads.core.data.model

import com.unity3d.ads.UnityAds

enum class LoadAdType { REWARDED_OFFERS }

class LoadConfigurationInternal(
    val placementId: String,
    val adMarkup: String?,
    val bidToken: String?,
    val size: String?,
    val extras: Map<String, Any?>,
    val adType: LoadAdType,
)

class ShowConfigurationInternal(val customRewardString: String?, val extras: Map<String, Any?>)

interface Listeners {
    fun onClick(placementId: String)

    fun onStart(placementId: String)

    fun onLeftApplication(placementId: String)

    fun onRewarded(placementId: String)

    fun onComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)

    fun onError(placementId: String, error: UnityAds.UnityAdsShowError, message: String)
}
