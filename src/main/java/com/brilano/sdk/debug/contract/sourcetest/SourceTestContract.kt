/*
 * The contract of the source-test page. The view shows log lines and receives the LoadAdBean to
 * load. The model supplies a placement id and optional local extras per ad format. The presenter
 * loads, checks, shows and destroys the test ad, and builds the page's fold list from a network's
 * debugger info and status.
 */
package com.brilano.sdk.debug.contract.sourcetest

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.brilano.sdk.debug.bean.AdFormat
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.LoadAdBean
import com.brilano.sdk.debug.bean.MediatedInfo
import com.brilano.sdk.debug.contract.base.IBaseModel
import com.brilano.sdk.debug.contract.base.IBasePresenter
import com.brilano.sdk.debug.contract.base.IBaseView

/** Testing one ad format of one network in the SDK's debugger mode. */
interface SourceTestContract {
    interface View : IBaseView {
        fun showLog(msg: String)
        fun bindLoadAdBean(loadAdBean: LoadAdBean)
    }

    interface Model : IBaseModel {
        fun getPlacementId(adFormat: AdFormat): String
        fun getLocalExtra(adFormat: AdFormat): Map<String, Any>?
    }

    interface Presenter : IBasePresenter {
        fun destroy()
        fun loadAd()
        fun isAdReady(): Boolean
        fun showAd(context: Context?)
        fun buildFoldList(debuggerInfo: MediatedInfo.NetworkDebuggerInfo?, networkStatus: MediatedInfo.NetworkStatus?): FoldListData
        /**
         * All five arguments are nullable, so an implementation must cope with a missing activity,
         * container or network data.
         */
        fun loadTestAd(
            activity: Activity?,
            llAdTestContainer: android.view.View?,
            flAdContainer: FrameLayout?,
            debuggerInfo: MediatedInfo.NetworkDebuggerInfo?,
            networkStatus: MediatedInfo.NetworkStatus?,
        )
    }
}
