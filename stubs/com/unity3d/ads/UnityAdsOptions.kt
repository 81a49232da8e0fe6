// Stand-in for the ad SDK's load and show options: the object id that ties a show to its load.
package com.unity3d.ads

import com.unity3d.ads.core.data.model.LoadConfigurationInternal
import com.unity3d.ads.core.data.model.ShowConfigurationInternal

class UnityAdsLoadOptions {
    private var objectId: String? = null
    var loadConfiguration: LoadConfigurationInternal? = null

    fun setObjectId(objectId: String) {
        this.objectId = objectId
    }

    fun getObjectId(): String? = objectId
}

class UnityAdsShowOptions {
    private var objectId: String? = null
    var showConfiguration: ShowConfigurationInternal? = null

    fun setObjectId(objectId: String) {
        this.objectId = objectId
    }

    fun getObjectId(): String? = objectId
}
