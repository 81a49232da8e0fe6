/*
 * Helpers for leaving the app and launching an Activity: one finishes every app task and then ends
 * the process, the other starts an explicit Intent carrying int extras.
 */
package com.brilano.sdk.debug.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent

/**
 * The method of killing the app
 */
fun Context.finishAppAndExit() {
    val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    am.appTasks.forEach {
        it.finishAndRemoveTask()
    }
    System.exit(1)
}

/**
 * Starts Activity T with the given int extras
 */
inline fun <reified T : Activity> Context.startActivityWithExtras(vararg extras: Pair<String, Int>) {
    val intent = Intent(this, T::class.java)
    // A non-Activity context has no task to join, so the new-task flag is needed for startActivity
    // to succeed.
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    extras.forEach { (key, value) ->
        intent.putExtra(key, value)
    }
    startActivity(intent)
}
