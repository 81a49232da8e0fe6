/*
 * Declares the model, view and presenter roles of the basic-info debug screen. The model returns
 * fold sections at once and also takes a callback for further lists, which the view displays
 * through showBasicInfo.
 */
package com.brilano.sdk.debug.contract.basicinfo

import com.brilano.sdk.debug.bean.FoldListData
import com.brilano.sdk.debug.contract.base.IBaseModel
import com.brilano.sdk.debug.contract.base.IBasePresenter
import com.brilano.sdk.debug.contract.base.IBaseView

interface BasicInfoContract {
    interface Model: IBaseModel {
        fun getBasicInfoFoldList(updateCallback: (List<FoldListData>) -> Unit): List<FoldListData>
    }

    interface View: IBaseView {
        fun showBasicInfo(foldListDataList: List<FoldListData>)
    }

    interface Presenter: IBasePresenter {
        fun loadBasicInfo()
    }
}
