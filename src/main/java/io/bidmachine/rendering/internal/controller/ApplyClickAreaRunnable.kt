/*
 * Applies a ClickAreaFactory to an element, as the UI-side step that ApplyClickArea hands to
 * UiUtils.onUiThread.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.iab.utils.ClickAreaFactory
import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.ErrorAwareRunnable
import kotlinx.coroutines.CoroutineScope

class ApplyClickAreaRunnable(
    private val obj: Any,
    private val scope: CoroutineScope?,
    private val clickArea: ClickAreaFactory
) : ErrorAwareRunnable {

    /**
     * Throws ClassCastException if obj is not an AdElement, and nothing here catches it.
     */
    override fun onRun() {
        (obj as AdElement).applyClickArea(clickArea)
    }
}
