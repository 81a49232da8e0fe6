// Stand-in for the ad SDK's intent helper.
package io.bidmachine.util

import android.content.Intent
import android.net.Uri

/** A VIEW intent for this link, in a new task when [newTask]. */
fun Uri.toIntent(newTask: Boolean): Intent = Intent(Intent.ACTION_VIEW, this).apply {
    if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
