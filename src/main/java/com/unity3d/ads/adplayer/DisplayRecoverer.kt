package com.unity3d.ads.adplayer

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.FocusState
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject

/**
 * Re-shows the fullscreen WebView display after an external destroy.
 *
 * Destroys the SDK already handled itself (sdkAlreadyDestroyed) are skipped, and a recent task
 * removal reported by [AdTaskRemovalDetectionService] blocks the attempt.
 */
class DisplayRecoverer(
    internal val opportunityId: String,
    private val adObject: AdObject?,
    private val sessionRepository: SessionRepository,
    private val focusRepository: FocusRepository,
    private val sendDiagnosticEvent: SendDiagnosticEvent,
    private val context: Context,
    private val orientationRepository: OrientationRepository,
    private val showOptions: AndroidShowOptions
) {
    // At-most-once guard (re-entrancy dedupe): only one re-show attempt per destroy incident.
    // Set true on entry to handleExternalDestroy and cleared only once the display is visible again.
    private val incidentInProgress = AtomicBoolean(false)

    // Monotonic timestamp (elapsedRealtime ms) at which the display was hidden, taken from
    // VisibilityChanged messages in start(): claimed on the first hide, reset to 0 when visible again.
    // elapsedRealtime is not affected by wall-clock changes. Unset = 0, which passes the age gate.
    private val displayHiddenAtMs = AtomicLong(0L)

    /**
     * The recovery attempt.
     *
     * @return true if the display is visible again.
     */
    private suspend fun attemptDisplayRecovery(taskRemoved: Boolean): Boolean {
        // Sent before the guards, so every rejected attempt sends this event and then one failure
        // reason.
        sendDiagnosticEvent("native_show_display_recovery_attempt", adObject = adObject)
        if (adObject?.webViewLessLoadingRequiredData != null) {
            // WebView-less ads are not recovered.
            fail("webview_less_unsupported")
            return false
        }
        // Guard: a recent task removal blocks recovery.
        if (taskRemoved) {
            fail("task_removed")
            return false
        }
        // Guard: don't attempt if the ad has been hidden longer than the allowed background age.
        val hiddenAt = displayHiddenAtMs.get()
        // 0 means the display is not hidden (never hidden, or visible again), so no age limit
        // applies.
        if (hiddenAt != 0L) {
            // Example: hidden at 100_000 and now 135_000 gives an age of 35_000, which is over the
            // 30_000 default and declined.
            val age = SystemClock.elapsedRealtime() - hiddenAt
            if (age > maxBackgroundAgeMs()) {
                fail("background_age_exceeded")
                return false
            }
        }

        // First focused activity that isn't the fullscreen display itself is the launch target.
        // Null only if this wait times out.
        val foregrounded = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            // Unfocused states and activities whose weak reference was cleared are dropped.
            focusRepository.focusState
                .mapNotNull { (it as? FocusState.Focused)?.activity?.get() }
                .filter { it !is FullScreenWebViewDisplay }
                .first()
        }
        if (foregrounded == null) {
            fail("foreground_timeout")
            return false
        }

        // Guard: the foregrounded activity must be the ad's own host activity, if it still has one.
        val hostActivity = adObject?.activity?.get()
        // With no host activity (none, or already collected), any foregrounded activity is
        // accepted.
        if (hostActivity != null && hostActivity != foregrounded) {
            fail("host_mismatch")
            return false
        }

        // Wait for DisplayReady of this opportunity, launching only after the listener is
        // subscribed so the event can't be missed.
        val confirmed = withTimeoutOrNull(RECOVERY_TIMEOUT_MS) {
            // coroutineScope ties the listener to this block, so the timeout cancels it too; a
            // failed launch returns null and is reported as confirm_timeout.
            coroutineScope {
                val listenerStarted = CompletableDeferred<Unit>()
                val displayReady = async {
                    AndroidFullscreenWebViewAdPlayer.displayMessages
                        .onSubscription { listenerStarted.complete(Unit) }
                        .first { it is DisplayMessage.DisplayReady && it.opportunityId == opportunityId }
                }
                listenerStarted.await()
                launchDisplay(foregrounded).onFailure {
                    // Cancel the waiting listener so the scope finishes at once instead of waiting
                    // out the timeout.
                    displayReady.cancel()
                    return@coroutineScope null
                }
                displayReady.await()
            }
        }
        if (confirmed == null) {
            fail("confirm_timeout")
            return false
        }

        sendDiagnosticEvent("native_show_display_recovery_success", adObject = adObject)
        return true
    }

    // Max background age from the feature flags, or the default when unset (0).
    private fun maxBackgroundAgeMs(): Long {
        // A flag of 0 means unset; 45000, for example, gives 45_000L.
        return sessionRepository.featureFlags.recoverFullscreenDisplayMaxBackgroundAgeMs
            .takeIf { it != 0 }?.toLong()
            ?: DEFAULT_MAX_BACKGROUND_AGE_MS
    }

    private fun fail(reason: String) {
        sendDiagnosticEvent("native_show_display_recovery_failure", tags = mapOf("reason" to reason), adObject = adObject)
    }

    /**
     * Re-shows the fullscreen WebView display after an external destroy. Dedupes re-entrant calls
     * on the at-most-once guard, reads the task-removal flag, attempts recovery, and clears the
     * guard only when recovery succeeds so a later destroy can recover again.
     *
     * @param sdkAlreadyDestroyed true when the SDK already dismissed the display; the recovery
     *   attempt is then skipped.
     * @return true if the display is visible again.
     */
    suspend fun handleExternalDestroy(sdkAlreadyDestroyed: Boolean): Boolean {
        // A failed or thrown attempt leaves the guard set, so every later call returns true here
        // without sending events or trying again.
        if (!incidentInProgress.compareAndSet(false, true)) {
            // Re-entrancy: another call is already handling this incident, so skip immediately.
            return true
        }
        return try {
            sendDiagnosticEvent("native_show_display_external_destroy", adObject = adObject)
            // Read on every handled incident, even when sdkAlreadyDestroyed skips the attempt.
            val taskRemoved = AdTaskRemovalDetectionService.consumeTaskRemoved()
            val visible = if (sdkAlreadyDestroyed) {
                // Already destroyed by the SDK itself; not recovered.
                false
            } else {
                attemptDisplayRecovery(taskRemoved)
            }
            if (visible) {
                // Only clear when the screen is visible again, so later external destroys can still re-trigger recovery.
                incidentInProgress.set(false)
            }
            visible
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    /** Launch the fullscreen display from [startContext], falling back to the default flags. */
    private fun launchDisplay(startContext: Context): Result<Unit> {
        val userFlag = sessionRepository.nativeConfiguration
            .overwriteIntentFlagActivity.takeIf { it != 0 }
        val primaryFlag =
            userFlag ?: (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return runCatching {
            startContext.startActivity(getIntent(startContext, primaryFlag))
        }.recoverCatching { primaryError ->
            runCatching {
                // If the primary launch already used the default flags, rethrow its error rather
                // than retry the same intent.
                if (primaryFlag == Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION) {
                    throw primaryError
                }
                val fallbackFlag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
                startContext.startActivity(getIntent(startContext, fallbackFlag))
            }.getOrThrow()
        }
    }

    private fun getIntent(providedContext: Context, intentFlags: Int) =
        Intent(providedContext, FullScreenWebViewDisplay::class.java).apply {
            putExtra("opportunityId", opportunityId)
            showOptions.unityAdsShowOptions?.let {
                putExtra("showOptions", JSONObject(it).toString())
            }
            addFlags(intentFlags)
            putExtra(
                "orientation",
                orientationRepository.resumedActivityOrientation.value
            )
            // Mark this as a recovery relaunch.
            putExtra(EXTRA_RECOVERY_REATTACH, true)
        }

    /**
     * Start and arm the task-removal detector, and arm the visibility watcher, which records when this opportunity's display is hidden and
     * resets it when it becomes visible again.
     */
    fun start(scope: CoroutineScope) {
        AdTaskRemovalDetectionService.start(context)
        AdTaskRemovalDetectionService.arm()
        AndroidFullscreenWebViewAdPlayer
            .displayMessages
            .filterIsInstance<DisplayMessage.VisibilityChanged>()
            .filter { it.opportunityId == opportunityId }
            .onEach { msg ->
                if (msg.isVisible) {
                    displayHiddenAtMs.set(0L)
                } else {
                    // compareAndSet keeps the first hide time, so repeated hide messages don't
                    // restart the age window.
                    displayHiddenAtMs.compareAndSet(0L, SystemClock.elapsedRealtime())
                }
            }
            .launchIn(scope)
    }

    /** Stop the task-removal detector. */
    fun stop() {
        AdTaskRemovalDetectionService.stop(context)
    }

    companion object {
        /**
         * Marks a recovery-driven relaunch of the fullscreen display.
         */
        const val EXTRA_RECOVERY_REATTACH = "isRecoveryReattach"

        /**
         * Each of the two waits gets its own 5 s, so an attempt can take about 10 s in total.
         */
        private const val RECOVERY_TIMEOUT_MS = 5_000L

        // Default maximum time the display may stay hidden before recovery is declined.
        const val DEFAULT_MAX_BACKGROUND_AGE_MS = 30_000L
    }
}
