/*
 * Calls unlockVisibility on an element, as the UI-side step that UnlockVisibilityOnUi builds.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorAwareRunnable
import io.bidmachine.rendering.utils.VisibilityChanger
import kotlinx.coroutines.CoroutineScope

class UnlockVisibilityRunnable(
    private val obj: Any,
    private val scope: CoroutineScope?
) : ErrorAwareRunnable {

    /**
     * Throws ClassCastException if obj is not a VisibilityChanger.
     */
    override fun onRun() {
        (obj as VisibilityChanger).unlockVisibility()
    }
}
