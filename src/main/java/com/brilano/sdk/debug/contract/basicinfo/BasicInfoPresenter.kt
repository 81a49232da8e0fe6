/*
 * Shows the model's immediate basic-info list in the view, then shows it again whenever the
 * model's callback delivers a rebuilt list.
 */
package com.brilano.sdk.debug.contract.basicinfo

internal class BasicInfoPresenter(private val view: BasicInfoContract.View, private val basicInfoModel: BasicInfoContract.Model):
    BasicInfoContract.Presenter {

    override fun loadBasicInfo() {
        view.showBasicInfo(basicInfoModel.getBasicInfoFoldList { foldList ->
            view.showBasicInfo(foldList)
        })
    }
}
