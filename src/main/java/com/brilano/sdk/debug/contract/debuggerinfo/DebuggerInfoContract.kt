/*
 * Declares the MVP roles for the debugger info screen. The Presenter takes an optional network
 * status, the Model loads grouped fold lists for it and answers through a callback, and the View
 * renders the resulting list.
 */
package com.brilano.sdk.debug.contract.debuggerinfo

import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.bean.MediatedInfo
import com.brilano.sdk.debug.contract.base.IBaseModel
import com.brilano.sdk.debug.contract.base.IBasePresenter
import com.brilano.sdk.debug.contract.base.IBaseView

/**
 * MVP contract for the debugger info view.
 */
interface DebuggerInfoContract {

    interface Model : IBaseModel {
        fun fetchDebuggerInfo(networkStatus: MediatedInfo.NetworkStatus?, callback: (List<FoldListData>) -> Unit)
    }

    interface View : IBaseView {
        fun showFoldListData(foldListDataList: List<FoldListData>)
    }

    interface Presenter : IBasePresenter {
        fun requestDebuggerInfo(networkStatus: MediatedInfo.NetworkStatus?)
    }
}
