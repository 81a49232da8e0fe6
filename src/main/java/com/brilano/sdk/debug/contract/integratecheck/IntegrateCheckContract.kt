/*
 * Declares the MVP roles for the integration check screen. The Model delivers grouped fold lists
 * through a callback. The Presenter exposes checking, refreshing, SDK debug config and debugger
 * mode actions. The View receives lists, single items, tips, errors, and checked and debugger-mode
 * state to render.
 */
package com.brilano.sdk.debug.contract.integratecheck

import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.contract.base.IBaseModel
import com.brilano.sdk.debug.contract.base.IBasePresenter
import com.brilano.sdk.debug.contract.base.IBaseView

/**
 * MVP contract for the integration check view.
 */
interface IntegrateCheckContract {

    interface Model : IBaseModel {
        fun fetchFoldListData(callback: (List<FoldListData>) -> Unit)
    }

    interface View : IBaseView {
        fun showFoldListData(foldListDataList: List<FoldListData>)
        fun showFoldItem(foldItem: FoldItem?)
        fun showTip(tip: String)
        fun showError(errorMsg: String)
        fun setCheckedState(isChecked: Boolean)
        fun setDebuggerMode(debuggerMode: Boolean)
    }

    interface Presenter : IBasePresenter {
        fun isDebuggerMode(): Boolean
        fun checkIntegration()
        fun refresh()
        fun setSdkDebugConfig(isSetSdkDebugConfig: Boolean)
        fun checkFoldItem(foldItem: FoldItem?, curDebuggerMode: Boolean)
        fun toggleDebuggerMode(debuggerMode: Boolean)
    }

}
