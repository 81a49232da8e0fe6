/*
 * Sets an integer on an IntegerTarget, as the UI-side step that LoadIntegerOnUi builds once its
 * cache checks pass.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.internal.IntegerTarget
import kotlinx.coroutines.CoroutineScope

class ApplyIntegerRunnable(
    private val obj: Any,
    private val scope: CoroutineScope?,
    private val value: Int?
) : ErrorAwareRunnable {

    /**
     * A null value is passed to setValue as it is.
     */
    override fun onRun() {
        (obj as IntegerTarget).setValue(value)
    }
}
