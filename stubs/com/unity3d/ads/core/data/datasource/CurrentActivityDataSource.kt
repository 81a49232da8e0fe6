// Stand-in for the ad SDK's activity tracking: the resumed activity, its focus and its orientation.
package com.unity3d.ads.core.data.datasource

import android.app.Activity
import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface CurrentActivityDataSource {
    fun getCurrentActivity(): Activity?
}

class ActivityTracker :
    Application.ActivityLifecycleCallbacks,
    CurrentActivityDataSource,
    FocusRepository,
    OrientationRepository {
    private val installedOn = AtomicReference<Application>()
    private var current = WeakReference<Activity>(null)
    private val focus = MutableStateFlow<FocusState>(FocusState.Unfocused)
    private val orientation = MutableStateFlow(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)

    override val focusState: StateFlow<FocusState> = focus
    override val resumedActivityOrientation: StateFlow<Int> = orientation

    fun install(application: Application) {
        if (installedOn.getAndSet(application) !== application) application.registerActivityLifecycleCallbacks(this)
    }

    override fun getCurrentActivity(): Activity? = current.get()

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
        orientation.value = activity.requestedOrientation
        focus.value = FocusState.Focused(WeakReference(activity))
    }

    override fun onActivityPaused(activity: Activity) {
        if ((focus.value as? FocusState.Focused)?.activity?.get() === activity) focus.value = FocusState.Unfocused
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (current.get() === activity) current = WeakReference(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
