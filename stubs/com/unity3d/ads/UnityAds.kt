// Stand-in for the ad SDK's public entry: initialize() feeds the activity tracker; the show enums.
package com.unity3d.ads

import android.app.Application
import android.content.Context
import com.unity3d.ads.core.data.datasource.ActivityTracker
import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.services.core.di.ServiceKey
import com.unity3d.services.core.di.ServiceProvider

object UnityAds {
    enum class UnityAdsShowCompletionState { COMPLETED, SKIPPED }

    enum class UnityAdsShowError { NOT_READY, ALREADY_SHOWING, TIMEOUT, EXPIRED }

    /** Called once by the host app, so the SDK knows the resumed activity. */
    @JvmStatic
    fun initialize(context: Context) {
        val tracker: ActivityTracker =
            ServiceProvider.getRegistry().resolveService(ServiceKey(instanceClass = CurrentActivityDataSource::class))
        tracker.install(context.applicationContext as Application)
    }
}
