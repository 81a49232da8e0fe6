/*
 * Forwards log text to one registered LogMessageCallback, held weakly so that registering does not
 * keep the callback alive.
 */
package com.brilano.sdk.debug.util

import java.lang.ref.WeakReference
import share.talrirel.cache.LogMessageCallback

object DebugPrintLogUIHelper {
    private var callbackRef: WeakReference<LogMessageCallback?>? = null

    fun setCallback(callback: LogMessageCallback?) {
        callbackRef = WeakReference(callback)
    }

    fun notifyMessage(msg: String) {
        callbackRef?.get()?.invoke(msg)
    }
}
