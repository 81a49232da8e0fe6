// Stand-in for the ad SDK's ad form base: holds its view, listener and event callback; the renderer around it is not rebuilt.
package io.bidmachine.rendering.internal.adform

import android.content.Context
import android.view.View
import io.bidmachine.rendering.Repository
import io.bidmachine.rendering.internal.event.a as EventCallback
import io.bidmachine.rendering.model.AdElementParams

internal abstract class a(
    protected val context: Context,
    protected val assetsHolder: Any,
    protected val repository: Repository,
    protected val adElementParams: AdElementParams,
    private val adFormListener: c,
    private val eventCallback: EventCallback,
    protected val brokenCreativeDetector: io.bidmachine.rendering.internal.detector.brokencreative.a?,
) {
    /** Whether the form is being interacted with (held down). */
    var isInteracting: Boolean = false
        private set

    /** The form's view. */
    abstract fun B(): View

    /** Loads the form. */
    abstract fun a()

    /** Starts the form with a time from the markup. */
    abstract fun a(time: String?)

    /** Runs (true) or holds (false) the form. */
    abstract fun c(isRunning: Boolean)

    /** Releases the form. */
    abstract fun E()

    /** The user starts touching the form. */
    open fun J() {}

    /** The user stops touching the form. */
    open fun I() {}

    /** Shows the view once the form is loaded. */
    fun D() {
        B().visibility = View.VISIBLE
    }

    fun b(interacting: Boolean) {
        isInteracting = interacting
    }

    fun w(): c = adFormListener

    fun q(): EventCallback = eventCallback
}
