/*
 * Tracks the most recently resumed Activity through lifecycle callbacks. It keeps only a weak
 * reference, so the receiver can find what is on screen without keeping that Activity alive.
 */
package com.applovin.feature.topclose

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class TopActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Null when no Activity is resumed or the referenced one has been garbage collected.
     */
    private var resumedActivityRef: WeakReference<Activity>? = null

    fun currentActivity(): Activity? = resumedActivityRef?.get()

    private fun clearIfCurrent(activity: Activity) {
        // Identity comparison: a pause or destroy of any Activity other than the stored one leaves
        // the reference in place.
        if (resumedActivityRef?.get() === activity) {
            resumedActivityRef = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        clearIfCurrent(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        clearIfCurrent(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivityRef = WeakReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit
}
