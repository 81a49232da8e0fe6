// Stand-in for the ad SDK's Context helpers: the system services that its code asks for.
package io.bidmachine.util

import android.app.ActivityManager
import android.content.Context
import android.media.AudioManager

fun Context.getActivityManager(): ActivityManager? =
    runCatching { getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager }.getOrNull()

val Context.audioManager: AudioManager?
    get() = runCatching { getSystemService(Context.AUDIO_SERVICE) as? AudioManager }.getOrNull()
