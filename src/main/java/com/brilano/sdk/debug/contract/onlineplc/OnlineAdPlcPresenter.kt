/*
 * A single presenter serves the placement list, placement and ad-source screens by forwarding each
 * call to a per-screen delegate. The delegates are built lazily on first use: loadPlcList creates
 * the list delegate, showPlcView the placement one, and showAdSource the ad-source one. Lifecycle
 * and ad calls go to whichever of the placement and ad-source delegates is active, preferring
 * ad-source. Before either delegate exists, those calls do nothing or return false. Delegate
 * fields are never reset to null here, so once the ad-source delegate exists it stays the target
 * of every forwarded call.
 */
package com.brilano.sdk.debug.contract.onlineplc

import android.app.Activity
import android.content.Context
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.LoadAdBean
import com.brilano.sdk.debug.bean.OnlinePlcInfo
import com.brilano.sdk.debug.contract.onlineplc.presenter.OnlineAdAdSourceDebugPresenter
import com.brilano.sdk.debug.contract.onlineplc.presenter.OnlineAdPlcDebugPresenter
import com.brilano.sdk.debug.contract.onlineplc.presenter.OnlineAdPlcListPresenter
import com.brilano.sdk.debug.contract.onlineplc.presenter.OnlineAdPresenterTranslate
import com.brilano.sdk.debug.manager.DebuggerAdHelper

class OnlineAdPlcPresenter(
    private val view: OnlineAdPlcContract.View,
    private val model: OnlineAdPlcContract.Model
) : OnlineAdPlcContract.IDebugPlcPresenter,
    OnlineAdPlcContract.IDebugAdSourcePresenter,
    OnlineAdPlcContract.IDebugPlcListPresenter {

    /**
     * Resolved on first access, which happens when the placement or ad-source delegate is built,
     * and then shared by both.
     */
    private val helper by lazy { DebuggerAdHelper.instance }
    
    private var plcPresenter: OnlineAdPlcDebugPresenter? = null
    private var adSourcePresenter: OnlineAdAdSourceDebugPresenter? = null
    private var listPresenter: OnlineAdPlcListPresenter? = null
    
    /**
     * Ad-source takes precedence. For example, after showPlcView and then showAdSource, pause
     * reaches only the ad-source delegate, and the list delegate is never chosen here.
     */
    private val activePresenter: OnlineAdPlcContract.Presenter?
        get() = adSourcePresenter ?: plcPresenter
    
    override fun showPlcView(context: Context, plcInfo: OnlinePlcInfo.PlcViewData?) {
        if (plcPresenter == null) {
            // The cast throws ClassCastException if the view passed to the constructor does not
            // implement PlcDebugView.
            plcPresenter = OnlineAdPlcDebugPresenter(
                view as OnlineAdPlcContract.PlcDebugView, 
                model, 
                helper
            )
        }
        // Later calls reuse the same delegate, so it keeps the view and model it was built with.
        plcPresenter?.showPlcView(context, plcInfo)
    }
    
    override fun loadPlcList(context: Context) {
        if (listPresenter == null) {
            // The list delegate takes the base view as is, so no cast is needed.
            listPresenter = OnlineAdPlcListPresenter(view, model)
        }
        listPresenter?.loadPlcList(context)
    }
    
    /**
     * Releases both screen presenters; before any screen is shown this does nothing.
     */
    override fun destroy() {
        // The list delegate is not reached here.
        adSourcePresenter?.destroy()
        plcPresenter?.destroy()
    }
    
    override fun pause() {
        activePresenter?.pause()
    }
    
    override fun resume() {
        activePresenter?.resume()
    }
    
    override fun isAdReady(): Boolean {
        // Returns false whenever no placement or ad-source delegate has been created yet.
        return activePresenter?.isAdReady() ?: false
    }
    
    override fun loadPlcSegment(context: Context, plcData: OnlinePlcInfo.PlcData, tgId: Int, segmentId: Int) {
        // Never creates a delegate, so this does nothing until showPlcView has run at least once;
        // showFoldItem below behaves the same.
        plcPresenter?.loadPlcSegment(context, plcData, tgId, segmentId)
    }
    
    override fun show() {
        activePresenter?.show()
    }
    
    override fun showFoldItem(context: Context, view: android.view.View?, foldItem: FoldItem?, foldListData: FoldListData) {
        plcPresenter?.showFoldItem(context, view, foldItem, foldListData)
    }
    
    override fun showAdSource(activity: Activity?, foldItem: FoldItem?) {
        if (adSourcePresenter == null) {
            // The cast throws ClassCastException if the view does not implement AdSourceDebugView.
            adSourcePresenter = OnlineAdAdSourceDebugPresenter(
                view as OnlineAdPlcContract.AdSourceDebugView, 
                model, 
                helper
            )
        }
        // The status listener is attached only after this call returns, and it is set again on
        // every showAdSource call.
        adSourcePresenter?.showAdSource(activity, foldItem)
        // Forward ad load status changes to the translator
        adSourcePresenter?.setAdStatusListener { adinfo, adLoadStatus ->
            OnlineAdPresenterTranslate.dispatchAdStatus(adinfo, adLoadStatus)
        }
    }
    
    override fun loadAd(loadAdBean: LoadAdBean) {
        activePresenter?.loadAd(loadAdBean)
    }

    /**
     * Returns false for any id while no placement or ad-source delegate exists.
     */
    override fun isAdSourceReady(adSourceId: String): Boolean {
        return activePresenter?.isAdSourceReady(adSourceId) ?: false
    }
    
    /**
     * Reaches only an existing delegate, so calling this before showPlcView or showAdSource has no
     * effect.
     */
    override fun initialize(context: Context?) {
        activePresenter?.initialize(context)
    }
}
