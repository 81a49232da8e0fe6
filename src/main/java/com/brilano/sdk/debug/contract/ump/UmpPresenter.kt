/*
 * Relays model output to the view: loadData through the model's callback, onItemClick by building
 * the clicked item's vendor sections directly.
 */
package com.brilano.sdk.debug.contract.ump

import com.brilano.sdk.debug.bean.FoldItem

class UmpPresenter(
    private val view: UmpContract.View,
    private val umpModel: UmpContract.Model
) : UmpContract.Presenter {

    override fun loadData() {
        umpModel.getFoldListDataList { view.showFoldListData(it) }
    }

    override fun onItemClick(foldItem: FoldItem?) {
        view.showFoldListData(umpModel.buildFoldListData(foldItem))
    }
}
