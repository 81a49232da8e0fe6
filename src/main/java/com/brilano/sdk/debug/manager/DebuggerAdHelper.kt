/*
 * Holds the debugged placement's ad sources in a shared singleton and pushes a snapshot of them to
 * one listener on refresh. Impressions are routed by ad source id, to one callback per id.
 */
package com.brilano.sdk.debug.manager

import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.debug.bean.OnlinePlcInfo

/**
 * Keeps the ad sources of the online placement being debugged, tells the listener when they
 * change, and relays impressions to the callbacks registered per ad source id.
 */
class DebuggerAdHelper private constructor() {
    private var listener: AdInterface.IAdSourceInfoUpdateListener? = null
    private val adSources = mutableListOf<OnlinePlcInfo.AdSourceData>()
    private val impressCallbacks = HashMap<String, AdInterface.IAdImpressCallback>()

    fun setAdSourceInfoUpdateListener(listener: AdInterface.IAdSourceInfoUpdateListener?) {
        this.listener = listener
    }

    /** Replaces the stored source with the same id, or adds it. */
    fun updateAdSource(adSourceData: OnlinePlcInfo.AdSourceData) {
        val index = adSources.indexOfFirst { it.adsourceId == adSourceData.adsourceId }
        // A replaced source keeps its position, so the list stays in first-seen order.
        if (index >= 0) adSources[index] = adSourceData else adSources.add(adSourceData)
    }

    fun refresh() {
        // A copy is sent, so the listener can't change the stored list. Updates alone don't
        // notify; only this call does.
        listener?.onAdSourceInfoUpdate(adSources.toMutableList())
    }

    fun registerImpressCallback(adSourceId: String, callback: AdInterface.IAdImpressCallback) {
        // There is one callback per id, so registering again replaces the earlier one.
        impressCallbacks[adSourceId] = callback
    }

    fun removeImpressCallback(adSourceId: String) {
        impressCallbacks.remove(adSourceId)
    }

    fun onAdImpressed(adInfo: ATAdInfo?) {
        // A null info, a null id, or an id with no callback is ignored.
        adInfo?.adsourceId?.let { impressCallbacks[it] }?.onAdImpressed(adInfo)
    }

    /**
     * The listener stays set after this call.
     */
    fun destroy() {
        adSources.clear()
        impressCallbacks.clear()
    }

    companion object {
        val instance: DebuggerAdHelper by lazy { DebuggerAdHelper() }
    }
}
