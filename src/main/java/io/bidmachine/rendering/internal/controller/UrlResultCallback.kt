/*
 * Handles a ProcessUrlResult. On success it launches a coroutine that looks up the element under
 * key, checks that it is a G and, on the UI thread, passes the result's systemComponent and the
 * ClickData to its a method. Lookup and type failures go to f.a under the name onClickResolved.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.G
import io.bidmachine.rendering.internal.r
import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.model.ClickData
import io.bidmachine.rendering.utils.UiUtils
import io.bidmachine.util.ProcessUrlResult
import io.bidmachine.util.castSafely
import kotlinx.coroutines.launch

/** Click-result handler — async dispatch path. */
class UrlResultCallback internal constructor(
    private val elementCache: f,
    private val key: String,
    private val data: ClickData,
) : r<ProcessUrlResult> {

    override fun onExecute(input: ProcessUrlResult) {
        if (input.isSuccess) {
            // f.d(elementCache) gives the scope and f.c(elementCache).b() the context the lookup
            // runs in.
            f.d(elementCache).launch(f.c(elementCache).b()) {
                val element = elementCache.c(key)
                if (element == null) {
                    f.a(elementCache, "onClickResolved", key)
                    return@launch
                }
                val clickHandler = G::class.java.castSafely(element)
                if (clickHandler == null) {
                    f.a(elementCache, "onClickResolved", key, G::class.java.simpleName)
                    return@launch
                }
                UiUtils.onUiThread(object : ErrorAwareRunnable {
                    override fun onRun() {
                        clickHandler.a(input.systemComponent, data)
                    }
                })
            }
        }
        // This runs whether or not the result succeeded, without waiting for the launched
        // coroutine, and the safe call skips it when r() gives null.
        elementCache.r()?.d()
    }
}
