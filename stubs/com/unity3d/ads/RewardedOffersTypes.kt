// Stand-in for the ad SDK's public rewarded-offers types: configurations, listeners, results.
package com.unity3d.ads

/** Marks public API that may still change. */
@MustBeDocumented
annotation class UnityAdsExperimental

class LoadConfiguration(val placementId: String, val extras: Map<String, Any?> = emptyMap())

class ShowConfiguration(val customRewardString: String? = null, val extras: Map<String, Any?> = emptyMap())

data class UnityAdsError(val code: Int, val message: String)

enum class ShowFinishState { COMPLETED, SKIPPED }

fun interface LoadListener<T> {
    fun onAdLoaded(ad: T?, error: UnityAdsError?)
}

fun interface AdExpiredListener<T> {
    fun onAdExpired(ad: T)
}

interface RewardedOffersShowListener {
    fun onClicked(ad: RewardedOffersAd)

    fun onStarted(ad: RewardedOffersAd)

    fun onCompleted(ad: RewardedOffersAd, state: ShowFinishState)

    fun onFailed(ad: RewardedOffersAd, error: UnityAdsError)
}
