// Stand-in for the ad SDK's session, focus and orientation repositories; flags default to off.
package com.unity3d.ads.core.data.repository

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Settings the ad server would send; with no server they keep their defaults unless set. */
class SessionRepository(
    var featureFlags: FeatureFlags = FeatureFlags(),
    var nativeConfiguration: NativeConfiguration = NativeConfiguration(),
)

data class FeatureFlags(
    val recoverFullscreenDisplayEnabled: Boolean = false,
    val recoverFullscreenDisplayMaxBackgroundAgeMs: Int = 0,
)

data class NativeConfiguration(val overwriteIntentFlagActivity: Int = 0)

sealed class FocusState {
    class Focused(val activity: WeakReference<Activity>) : FocusState()

    object Unfocused : FocusState()
}

interface FocusRepository {
    val focusState: Flow<FocusState>
}

interface OrientationRepository {
    val resumedActivityOrientation: StateFlow<Int>
}
