/*
 * Sets text on a TextElement, as the UI-side step that LoadStringOnUi builds once its cache checks
 * pass.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.TextElement
import kotlinx.coroutines.CoroutineScope

class ApplyStringRunnable(
    private val obj: Any,
    private val scope: CoroutineScope?,
    private val value: String
) : ErrorAwareRunnable {

    /**
     * Throws ClassCastException if obj is not a TextElement.
     */
    override fun onRun() {
        (obj as TextElement).setText(value)
    }
}
