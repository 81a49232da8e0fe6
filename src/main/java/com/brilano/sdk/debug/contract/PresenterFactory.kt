/*
 * Builds a presenter by reflection, picking one of the class's public constructors by argument
 * count. Any failure during lookup or construction is logged and turned into a null result.
 */
package com.brilano.sdk.debug.contract

import com.brilano.sdk.debug.contract.base.IBaseModel
import com.brilano.sdk.debug.contract.base.IBasePresenter
import com.brilano.sdk.debug.contract.base.IBaseView
import com.brilano.sdk.debug.util.DebugLog

internal class PresenterFactory {
    companion object {
        /**
         * Creates the presenter through its constructor taking (view, model), or (view) when no model is given.
         * Returns null when creation fails.
         */
        @Suppress("UNCHECKED_CAST")
        fun <V: IBaseView, M: IBaseModel, P: IBasePresenter> createPresenter(
            view: V,
            model: M? = null,
            presenterClass: Class<P>,
        ): P? {
            return try {
                // Matching is by count only: with a model, the first two-parameter constructor is
                // taken; without one, the first one-parameter constructor. Parameter types are not
                // checked, so a mismatch throws from newInstance and is caught below.
                val parameterCount = if (model != null) 2 else 1
                val constructor = (presenterClass.constructors.find { it.parameterTypes.size == parameterCount })
                DebugLog.d(PresenterFactory::class.java.simpleName, "createPresenter() >>> constructor: ${constructor?.name}")
                if (model != null) constructor?.newInstance(view, model) as P
                else constructor?.newInstance(view) as P
            } catch (e: Throwable) {
                // Only the first frame of the stack trace is logged.
                DebugLog.e(PresenterFactory::class.java.simpleName, "createPresenter() >>> failed: ${e.stackTrace[0]}")
                null
            }
        }
    }
}
