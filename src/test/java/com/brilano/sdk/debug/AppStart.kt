/*
 * Finds the package's launcher Activity through the package manager and drives it through create,
 * start and resume with Robolectric. It then walks the Activity's decor view depth-first and
 * prints the text of each visible TextView that is not blank. If the manifest declares no launcher
 * Activity, it prints that and returns without failing, so the run still passes.
 */
package com.brilano.sdk.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start under Robolectric, its host here: `mvn -q test -Dtest=AppStart`.
 * Robolectric creates the Application and the manifest's providers; this launches the
 * launcher Activity and prints the text its screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = AppHost.start()
        println("Application: ${app.javaClass.name}, process started with its providers")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Only the first match is started. With several launcher activities, the package manager's
        // order decides which one runs.
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
        if (info == null) {
            println("No launcher Activity in the manifest")
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.activityInfo.name) as Class<Activity>
        val activity = Robolectric.buildActivity(type).setup().get()
        // Runs the work that setup posted to the main looper, so text set by posted callbacks is
        // in place before printing.
        ShadowLooper.idleMainLooper()
        println("Launched ${type.name}; its screen shows:")
        printTexts(activity.window.decorView, "  ")
    }

    private fun printTexts(view: View, indent: String) {
        // A hidden parent ends the walk for its whole subtree, so children of a GONE or INVISIBLE
        // group are never printed, even when they are visible themselves.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
