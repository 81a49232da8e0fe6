// Stand-in for the ad SDK's loader: no ad server; every valid load gets an ad that expires after an hour.
package com.unity3d.services.ads

import com.unity3d.ads.UnityAdsError
import com.unity3d.ads.UnityAdsLoadOptions
import com.unity3d.ads.adplayer.AdPlayer
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.domain.InternalLoadListener
import gatewayprotocol.v1.ErrorOuterClass.PublicErrorCode
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnityAdsImplementation private constructor() {
    private val loaded = ConcurrentHashMap<String, AdObject>()

    fun load(placementId: String, options: UnityAdsLoadOptions, listener: InternalLoadListener) {
        val objectId = options.getObjectId()
        if (placementId.isBlank() || objectId == null) {
            listener.onAdLoadFail(
                UnityAdsError(PublicErrorCode.PUBLIC_ERROR_CODE_LOAD_INVALID_ARGUMENT.number, "Placement id and object id are required"),
            )
            return
        }
        val adObject = AdObject(objectId, placementId, AdPlayer(CoroutineScope(SupervisorJob() + Dispatchers.Main)))
        adObject.adPlayer?.scope?.launch {
            delay(AD_LIFETIME_MS)
            adObject.state.compareAndSet(AdObjectState.LOADED, AdObjectState.EXPIRED)
        }
        loaded[objectId] = adObject
        listener.onAdLoaded(adObject)
    }

    /** Hands a loaded ad to its one show; later shows of the same object id find nothing. */
    internal fun take(objectId: String?): AdObject? = objectId?.let { loaded.remove(it) }

    companion object {
        const val AD_LIFETIME_MS = 60 * 60 * 1000L

        private val instance = UnityAdsImplementation()

        @JvmStatic
        fun getInstance(): UnityAdsImplementation = instance
    }
}
