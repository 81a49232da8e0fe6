/*
 * Loads the list of online placements through the model and posts either the fold list or the
 * error to the view on the main thread. It keeps no state of its own, so destroy has nothing to
 * release.
 */
package com.brilano.sdk.debug.contract.onlineplc.presenter

import android.content.Context
import com.brilano.sdk.debug.contract.onlineplc.OnlineAdPlcContract
import com.brilano.sdk.debug.manager.DebugTaskManager

class OnlineAdPlcListPresenter(
    private val view: OnlineAdPlcContract.View,
    private val model: OnlineAdPlcContract.Model
) : BaseOnlineAdPresenter(view, model), OnlineAdPlcContract.IDebugPlcListPresenter {

    override fun loadPlcList(context: Context) {
        model.loadPlcList(context, { list ->
            DebugTaskManager.runOnMainThread { view.showFoldList(list) }
        }, { error ->
            DebugTaskManager.runOnMainThread { view.showError(error) }
        })
    }

    override fun destroy() {

    }
}
