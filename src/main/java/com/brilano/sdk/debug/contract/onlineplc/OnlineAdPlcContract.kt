/*
 * Defines the MVP contract for the online placement debug screens, with no behaviour of its own
 * beyond no-op defaults for messages. Views receive fold lists, errors and optional messages. The
 * placement and ad-source views each add screen-specific callbacks. Presenters share a common ad
 * lifecycle (initialize, load, show, pause, resume, destroy, readiness checks), and each screen
 * adds its own entry points on top. The Model never returns data directly: every load reports back
 * through a success callback or an error callback.
 */
package com.brilano.sdk.debug.contract.onlineplc

import android.app.Activity
import android.content.Context
import com.brilano.sdk.debug.bean.DebuggerError
import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.LoadAdBean
import com.brilano.sdk.debug.bean.OnlinePlcInfo
import com.brilano.sdk.debug.contract.base.IBaseModel
import com.brilano.sdk.debug.contract.base.IBasePresenter
import com.brilano.sdk.debug.contract.base.IBaseView
import org.json.JSONObject

interface OnlineAdPlcContract {
    interface View : IBaseView {
        fun showFoldList(foldListDataList: List<FoldListData>)
        fun showError(error: DebuggerError.Error)
        // Messages are ignored unless a view overrides this
        fun showMessage(msg: String) {}
    }

    /**
     * View for the placement screen, which adds placement detail, fold data and ad-source list
     * callbacks to the base view.
     */
    interface PlcDebugView : View {
        fun showFoldDetail(foldListData: FoldListData)
        fun showFoldData(foldListData: FoldListData)
        fun showAdSources(adSourceDataList: List<OnlinePlcInfo.AdSourceData>)
        fun clearPlcData()
        /**
         * Only delegates to View's empty default, so messages stay ignored on this view unless an
         * implementer overrides showMessage again.
         */
        override fun showMessage(msg: String) {
            super<View>.showMessage(msg)
        }
    }

    interface AdSourceDebugView : View {
        fun showLoadAd(loadAdBean: LoadAdBean)
        fun showAdSourceFold(foldListData: FoldListData)
        /**
         * Same as the placement view: delegating to View keeps the default no-op.
         */
        override fun showMessage(msg: String) {
            super<View>.showMessage(msg)
        }
    }

    interface Presenter : IBasePresenter {
        fun initialize(context: Context?)
        fun loadAd(loadAdBean: LoadAdBean)
        fun isAdSourceReady(adSourceId: String): Boolean
        fun show()
        fun destroy()
        fun pause()
        fun resume()
        fun isAdReady(): Boolean
    }

    /**
     * Adds placement-screen entry points; plcInfo, view and foldItem may be null, so
     * implementations must handle absent data.
     */
    interface IDebugPlcPresenter : Presenter {
        fun loadPlcSegment(context: Context, plcData: OnlinePlcInfo.PlcData, tgId: Int, segmentId: Int)
        fun showPlcView(context: Context, plcInfo: OnlinePlcInfo.PlcViewData?)
        fun showFoldItem(context: Context, view: android.view.View?, foldItem: FoldItem?, foldListData: FoldListData)
    }

    interface IDebugAdSourcePresenter : Presenter {
        fun showAdSource(activity: Activity?, foldItem: FoldItem?)
    }

    interface IDebugPlcListPresenter : Presenter {
        fun loadPlcList(context: Context)
    }

    /**
     * Each load call delivers its result only through call or errorCall rather than a return
     * value. A caller must therefore continue its flow inside those lambdas.
     */
    interface Model : IBaseModel {
        fun loadPlcList(context: Context, call: (List<FoldListData>) -> Unit, errorCall: (DebuggerError.Error) -> Unit)
        fun loadPlc(context: Context, plcData: OnlinePlcInfo.PlcData, call: (FoldListData) -> Unit, errorCall: (DebuggerError.Error) -> Unit)
        /**
         * Unlike loadPlc, this takes an extra JSON object and yields a list of folds rather than a
         * single fold.
         */
        fun loadPlcWithJson(context: Context, plcData: OnlinePlcInfo.PlcData, wfJsonObj: JSONObject, call: (List<FoldListData>) -> Unit, errorCall: (DebuggerError.Error) -> Unit)
        fun buildParams(plcData: OnlinePlcInfo.PlcData): Map<String, Any?>
    }
}
