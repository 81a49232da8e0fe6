// Stand-in for the ad SDK's public entry: only the show enums that its callers name.
package com.unity3d.ads

object UnityAds {
    enum class UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    /**
     * The real enum also has NOT_INITIALIZED, INTERNAL_ERROR and other values.
     */
    enum class UnityAdsShowError { NOT_READY, ALREADY_SHOWING, TIMEOUT, EXPIRED }
}
