/*
 * Forwards a debugger info request to the model and passes the list from the model's callback
 * straight to the view. It adds no logic beyond the view and model it was built with.
 */
package com.brilano.sdk.debug.contract.debuggerinfo

import com.brilano.sdk.debug.bean.MediatedInfo

/**
 * Presenter for the debugger info view.
 */
class DebuggerInfoPresenter(
    private val view: DebuggerInfoContract.View,
    private val model: DebuggerInfoContract.Model
) : DebuggerInfoContract.Presenter {

    override fun requestDebuggerInfo(networkStatus: MediatedInfo.NetworkStatus?) {
        model.fetchDebuggerInfo(networkStatus) { foldListData ->
            view.showFoldListData(foldListData)
        }
    }

}
