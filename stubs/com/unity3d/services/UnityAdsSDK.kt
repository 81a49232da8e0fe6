// Stand-in for the ad SDK's show: a loaded, unexpired ad opens the full-screen display (no creative) from its
// activity, watched by a recoverer when the session enables one; it completes when the display finishes itself.
package com.unity3d.services

import android.content.Intent
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.ads.adplayer.AndroidFullscreenWebViewAdPlayer
import com.unity3d.ads.adplayer.AndroidShowOptions
import com.unity3d.ads.adplayer.DisplayMessage
import com.unity3d.ads.adplayer.FullScreenWebViewDisplay
import com.unity3d.ads.adplayer.displayRecovererFactory
import com.unity3d.ads.core.data.datasource.ActivityTracker
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.model.AdObjectState
import com.unity3d.ads.core.data.model.Listeners
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UnityAdsSDK {
    fun show(placementId: String, options: UnityAdsShowOptions, listeners: Listeners) {
        val adObject = UnityAdsImplementation.getInstance().take(options.getObjectId())
        val activity = adObject?.activity?.get()
        when {
            adObject == null || adObject.placementId != placementId ->
                listeners.onError(placementId, UnityAds.UnityAdsShowError.NOT_READY, "No loaded ad for this object id")
            adObject.state.value == AdObjectState.EXPIRED ->
                listeners.onError(placementId, UnityAds.UnityAdsShowError.EXPIRED, "The ad has expired")
            activity == null ->
                listeners.onError(placementId, UnityAds.UnityAdsShowError.NOT_READY, "No activity to show the ad in")
            else -> {
                adObject.state.value = AdObjectState.SHOWN
                val registry = ServiceProvider.getRegistry()
                val tracker: ActivityTracker = registry.resolveService(ServiceKey(instanceClass = CurrentActivityDataSource::class))
                tracker.install(activity.application)
                activity.startActivity(
                    Intent(activity, FullScreenWebViewDisplay::class.java)
                        .putExtra("opportunityId", adObject.opportunityId)
                        .putExtra("orientation", activity.requestedOrientation),
                )
                listeners.onStart(placementId)
                val scope = adObject.adPlayer!!.scope
                val recoverer =
                    displayRecovererFactory(
                        registry.resolveService(ServiceKey(instanceClass = SessionRepository::class)),
                        tracker,
                        registry.resolveService(ServiceKey(instanceClass = SendDiagnosticEvent::class)),
                        activity.applicationContext,
                        tracker,
                    )(adObject.opportunityId, adObject, AndroidShowOptions(), scope)
                AndroidFullscreenWebViewAdPlayer.displayMessages
                    .filterIsInstance<DisplayMessage.DisplayDestroyed>()
                    .filter { it.opportunityId == adObject.opportunityId }
                    .onEach {
                        if (it.finished) {
                            // The public UnityAds show listener can also receive SKIPPED, but this
                            // stub only ever reports COMPLETED.
                            listeners.onComplete(placementId, UnityAds.UnityAdsShowCompletionState.COMPLETED)
                            recoverer?.stop()
                            scope.cancel()
                        } else {
                            recoverer?.handleExternalDestroy(false)
                        }
                    }
                    .launchIn(scope)
            }
        }
    }
}
