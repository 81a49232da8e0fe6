/*
 * Declares view, model and presenter roles: the presenter obtains FoldListData sections from the
 * model, either through a callback or as a direct return, and hands them to the view's one display
 * method.
 */
package com.brilano.sdk.debug.contract.ump

import com.brilano.sdk.debug.bean.FoldItem
import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.contract.base.IBaseModel
import com.brilano.sdk.debug.contract.base.IBasePresenter
import com.brilano.sdk.debug.contract.base.IBaseView

interface UmpContract {

    interface View : IBaseView {
        fun showFoldListData(foldListDataList: List<FoldListData>)
    }

    interface Model : IBaseModel {
        fun getFoldListDataList(callback: (List<FoldListData>) -> Unit)
        fun buildFoldListData(foldItem: FoldItem?): List<FoldListData>
    }

    interface Presenter : IBasePresenter {
        fun loadData()
        fun onItemClick(foldItem: FoldItem?)
    }
}
