// Stand-in for the ad SDK's ad player: only the scope that lives as long as the loaded ad.
package com.unity3d.ads.adplayer

import kotlinx.coroutines.CoroutineScope

class AdPlayer(val scope: CoroutineScope)

class AndroidShowOptions(val unityAdsShowOptions: Map<String, Any?>? = null)

fun interface DisplayRecovererFactory {
    operator fun invoke(
        opportunityId: String,
        adObject: com.unity3d.ads.core.data.model.AdObject?,
        showOptions: AndroidShowOptions,
        scope: CoroutineScope,
    ): DisplayRecoverer?
}
