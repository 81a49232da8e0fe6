// Stand-in for the ad SDK's loaded-ad record: ids, show state and the player's scope.
package com.unity3d.ads.core.data.model

import android.app.Activity
import com.unity3d.ads.ShowConfiguration
import com.unity3d.ads.adplayer.AdPlayer
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

enum class AdObjectState { LOADED, SHOWN, EXPIRED }

class AdObject(
    val opportunityId: String,
    val placementId: String,
    val adPlayer: AdPlayer?,
    val webViewLessLoadingRequiredData: Any? = null,
) {
    val state = MutableStateFlow(AdObjectState.LOADED)
    var showConfiguration: ShowConfiguration? = null
    var playerServerId: String? = null
    var activity: WeakReference<Activity>? = null
}
