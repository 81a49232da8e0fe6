/*
 * Holds transient media audio focus using two flags. isFocusRequested tracks whether this object
 * currently holds a granted request. isFocusDesired records whether the caller wants focus.
 * request sets desire and acquires focus; pause drops focus but keeps desire so that resume can
 * reacquire it; release clears both. API 26 and later use a lazily built AudioFocusRequest, while
 * older versions use the listener-based calls. Both paths use the same listener, so abandoning
 * matches the earlier request.
 */
package io.bidmachine.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.concurrent.atomic.AtomicBoolean

class AudioFocusManager(context: Context) {
    private val audioManager: AudioManager? = context.audioManager

    private val isFocusRequested = AtomicBoolean(false)
    private val isFocusDesired = AtomicBoolean(false)

    /**
     * The listener ignores focus changes from the system, so the flags change only through this
     * class's own calls.
     */
    private val internalFocusChangeListener = AudioManager.OnAudioFocusChangeListener { }

    @get:RequiresApi(26)
    private val audioFocusRequest: AudioFocusRequest by lazy { createAudioFocusRequest() }

    @SuppressLint("NewApi")
    private fun createAudioFocusRequest(): AudioFocusRequest {
        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build()
            ).setOnAudioFocusChangeListener(internalFocusChangeListener)
            .build()
    }

    private fun releaseFocus() {
        val audioManager = this.audioManager ?: return
        // compareAndSet makes focus be abandoned at most once per granted request; repeated calls
        // do nothing. Any exception is swallowed after the flag is already cleared.
        if (!isFocusRequested.compareAndSet(true, false)) return
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest)
            } else {
                @Suppress("DEPRECATION")
                audioManager.abandonAudioFocus(internalFocusChangeListener)
            }
        }
    }

    private fun requestFocus(): Boolean {
        val audioManager = this.audioManager ?: return false
        // When focus is already held, this returns true without asking the system again.
        if (!isFocusRequested.compareAndSet(false, true)) return true
        val focusResult = runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus(audioFocusRequest)
            } else {
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(
                    internalFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                )
            }
        }.getOrNull() ?: AudioManager.AUDIOFOCUS_REQUEST_FAILED
        val isSuccess = focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        if (!isSuccess) {
            // Clearing the flag on failure lets the next request or resume try again.
            isFocusRequested.set(false)
        }
        return isSuccess
    }

    fun isRequested() = isFocusRequested.get()

    fun pause() = releaseFocus()

    fun release() {
        isFocusDesired.set(false)
        releaseFocus()
    }

    fun request(): Boolean {
        isFocusDesired.set(true)
        return requestFocus()
    }

    fun resume(): Boolean {
        // resume does nothing unless request was called after the last release.
        if (!isFocusDesired.get()) return false
        return requestFocus()
    }

}
