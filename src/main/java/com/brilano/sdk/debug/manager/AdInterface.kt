/*
 * Groups the two callback types the online-placement ad helper reports through: updates to the
 * ad-source list and ad impressions.
 */
package com.brilano.sdk.debug.manager

import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.debug.bean.OnlinePlcInfo

/** Callbacks of the online-placement ad helper. */
interface AdInterface {
    interface IAdSourceInfoUpdateListener {
        /**
         * The list is mutable, so the receiver can change it.
         */
        fun onAdSourceInfoUpdate(adSourceDataList: MutableList<OnlinePlcInfo.AdSourceData>)
    }

    interface IAdImpressCallback {
        /**
         * adInfo may be null.
         */
        fun onAdImpressed(adInfo: ATAdInfo?)
    }
}
