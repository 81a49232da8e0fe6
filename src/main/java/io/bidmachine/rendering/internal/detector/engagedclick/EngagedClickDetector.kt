/*
 * Detects engaged clicks on an MRAID WebView creative and passes each report to the tracking
 * object in params. For visual profiles, startDetection runs an ambient sampling phase that
 * records the largest frame-to-frame diff and a short baseline diff. A later creative click
 * samples the view again and reports VISUAL_DIFF when the post-click diff beats both the
 * configured threshold and the multiplier times the ambient figure. Expand and collapse schedule
 * semantic reports after the interaction window, and external navigation cancels the ones still
 * waiting. All jobs share one main-thread scope, so the mutable fields are read and written
 * without locks.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import io.bidmachine.iab.mraid.MraidWebViewController
import io.bidmachine.rendering.internal.ErrorLogger
import io.bidmachine.rendering.model.engagedclick.CreativeProfile
import io.bidmachine.rendering.model.engagedclick.CreativeProfileInfo
import io.bidmachine.rendering.model.engagedclick.EngagedClickAction
import io.bidmachine.rendering.model.engagedclick.EngagedClickParams
import io.bidmachine.rendering.model.engagedclick.EngagedClickReport
import io.bidmachine.rendering.model.engagedclick.VisualConfig
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class EngagedClickDetector(
    private val params: EngagedClickParams,
    private val visualDiffEngine: VisualDiffEngine,
) {
    /**
     * A zero or negative window from params falls back to 2500 ms; for example, 0 gives 2500 and
     * 800 stays 800.
     */
    private val interactionWindowMs = if (params.interactionWindowMs > 0) params.interactionWindowMs else 2_500L

    /**
     * Holds the delayed semantic report jobs; finished ones are pruned each time a new report is
     * scheduled.
     */
    private val pendingJobs = mutableListOf<Job>()
    /**
     * SupervisorJob keeps one failing job from cancelling the others, and the main dispatcher
     * keeps every field access on one thread.
     */
    private val detectorScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Only set by create; a detector built with a constructor alone has no view, so every visual
     * path returns early.
     */
    private var viewRef: WeakReference<WebView>? = null

    private var visualJob: Job? = null
    /**
     * Lets the ambient phase start only once per detector.
     */
    private val visualStarted = AtomicBoolean(false)
    /**
     * Allows the ambient phase to restart at most once.
     */
    private val ambientRestarted = AtomicBoolean(false)
    private var clickJob: Job? = null
    /**
     * Nothing in this class clears this flag, so once a visual report is sent, every later click
     * is ignored.
     */
    private var visualReported = false
    /**
     * Largest diff seen during the ambient phase; a click compares against the value at that
     * moment.
     */
    private var lastDiff = 0.0
    /**
     * Diff between the ambient base shot and a shot taken 50 ms later.
     */
    private var baselineDiff = 0.0
    /**
     * Read when a report is built, so a change here affects reports sent after it.
     */
    var profileInfo: CreativeProfileInfo = params.creativeProfileInfo

    constructor(params: EngagedClickParams) : this(params, ImageDiffDetector(params))

    companion object {
        private val visualProfiles = listOf(
            CreativeProfile.PLAYABLE,
            CreativeProfile.LIKELY_PLAYABLE,
            CreativeProfile.INTERACTIVE_HTML
        )

        fun create(
            params: EngagedClickParams,
            controller: MraidWebViewController
        ) = EngagedClickDetector(params).apply {
            viewRef = WeakReference(controller.mraidWebView)
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────


    fun startDetection() {
        if (profileInfo.creativeProfile !in visualProfiles) return
        ErrorLogger.log("EngagedClick", "visualDetect start() PROFILE IS: ${profileInfo.creativeProfile}")
        startVisualDetect()
    }


    fun onCreativeClick() {
        // Without a visual config, clicks only log nothing and return.
        val config = params.visualConfig ?: return
        ErrorLogger.log("EngagedClick", "Creative clicked")
        if (profileInfo.creativeProfile !in visualProfiles) return
        if (visualReported) {
            ErrorLogger.log("EngagedClick", "Visual path already reported in this phase, input ignored")
            return
        }
        // A click during an active sampling job is dropped rather than restarting the job.
        if (clickJob?.isActive == true) return
        val webView = getWebView() ?: return
        val startTime = SystemClock.elapsedRealtime()
        // startTime is taken before sampling, so the reported latency includes the sampling
        // delays.
        clickJob = detectorScope.launch { sampleVisualDiff(webView, config, startTime) }
    }

    fun onExpand() {
        // Cancels any visual sampling in progress before scheduling the semantic report.
        cancelClickJob()
        scheduleSemanticReport(EngagedClickAction.EXPAND)
    }

    fun onCollapse() {
        cancelClickJob()
        scheduleSemanticReport(EngagedClickAction.COLLAPSE)
    }

    fun onExternalNavigation(url: String) {
        ErrorLogger.log("EngagedClick", "External navigation detected: $url")
        cancelClickJob()
        // Only click and semantic jobs are cancelled; the ambient job keeps running.
        cancelPendingJobs()
    }

    fun release() {
        // A cancelled scope cannot run new jobs, so the detector cannot be reused after release.
        detectorScope.cancel()
        visualJob = null
        clickJob = null
        pendingJobs.clear()
        viewRef?.clear()
        viewRef = null
    }

    private fun startVisualDetect() {
        params.visualConfig ?: return
        val webView = getWebView() ?: return
        // compareAndSet makes a second call a no-op, even after a failed earlier start.
        if (!visualStarted.compareAndSet(false, true)) return
        ErrorLogger.log("EngagedClick", "startVisualDetect profile: ${profileInfo.creativeProfile}")
        lastDiff = 0.0
        baselineDiff = 0.0
        visualJob = launchVisualSampling(webView, 300L)
    }

    private fun restartVisualDetect() {
        val webView = getWebView() ?: return
        visualJob?.cancel()
        visualJob = null
        lastDiff = 0.0
        baselineDiff = 0.0
        // Restarts with a 50 ms delay instead of the 300 ms used for the first start.
        visualJob = launchVisualSampling(webView, 50L)
    }

    private fun launchVisualSampling(view: View, initialDelay: Long) =
        detectorScope.launch {
            delay(initialDelay.milliseconds)
            // A null base shot ends the whole ambient phase.
            val baseShot = visualDiffEngine.detect(view) ?: return@launch
            ErrorLogger.log("EngagedClick", "ambient phase base Shot")

            // Measures the creative's own change right after the base shot.
            launch {
                delay(50.milliseconds)
                val baselineShot = visualDiffEngine.detect(view) ?: return@launch
                baselineDiff = visualDiffEngine.compareAsync(baseShot, baselineShot)
            }

            var prev = baseShot
            // Six rounds 250 ms apart cover about 1.5 s. A null shot skips a round and keeps the
            // previous frame.
            repeat(6) {
                delay(250.milliseconds)
                val curr = visualDiffEngine.detect(view) ?: return@repeat
                val diff = visualDiffEngine.compareAsync(prev, curr)
                ErrorLogger.log("EngagedClick", "ambient phase computed diff=$diff")
                // The first diff of 0.9 or more starts sampling again from a fresh base. Later
                // diffs that large only raise lastDiff.
                if (diff >= 0.9 && ambientRestarted.compareAndSet(false, true)) {
                    ErrorLogger.log("EngagedClick", "ambient phase RESTARTED")
                    restartVisualDetect()
                    // restartVisualDetect has already cancelled this job, so returning here just
                    // stops the loop.
                    return@launch
                }

                if (diff > lastDiff) lastDiff = diff
                prev = curr
            }
        }

    private fun getWebView(): WebView? = viewRef?.get()

    private suspend fun sampleVisualDiff(view: View, config: VisualConfig, startTime: Long) {
        var diff: Double
        val baseline: Double
        // Copies the ambient values at click time so an ambient job still running cannot change
        // them during sampling.
        val ambientDiff = lastDiff
        val ambientBaseline = baselineDiff
        // With a busy ambient phase, two quick shots are compared instead of sampling over time.
        val immediateDiff = config.baselineMultiplier * ambientDiff > 1.0

        // Example: multiplier 3 and ambient diff 0.4 give 1.2, which is above 1.0, so two shots 50
        // ms apart are compared.
        if (immediateDiff) {
            delay(100.milliseconds)
            val firstShot = visualDiffEngine.detect(view) ?: return
            delay(50.milliseconds)
            val secondShot = visualDiffEngine.detect(view) ?: return
            diff = visualDiffEngine.compareAsync(firstShot, secondShot)
            // Uses the 50 ms ambient baseline, which matches the 50 ms gap between the two shots.
            baseline = ambientBaseline
        } else {
            delay(100.milliseconds)
            var prev = visualDiffEngine.detect(view) ?: return
            var maxDiff = 0.0
            // Three rounds 250 ms apart; the largest round diff becomes the result.
            repeat(3) {
                delay(250.milliseconds)
                val curr = visualDiffEngine.detect(view) ?: return@repeat
                val roundDiff = visualDiffEngine.compareAsync(prev, curr)
                ErrorLogger.log("EngagedClick", "postClick phase computed diff=$roundDiff")
                if (roundDiff > maxDiff) maxDiff = roundDiff
                prev = curr
            }
            diff = maxDiff
            baseline = ambientDiff
        }
        ErrorLogger.log("EngagedClick", "postClick Phase finished. diff=$diff")

        // Example: threshold 0.1, multiplier 2 and baseline 0.05 need a diff of at least 0.1, so
        // 0.12 is reported. A baseline of 0 leaves only the threshold.
        if (diff >= config.diffThreshold && diff >= config.baselineMultiplier * baseline) {
            ErrorLogger.log("EngagedClick", "EngagedClick reported")
            // Set before reporting so that any click after this one is ignored.
            visualReported = true
            reportEngagedClick(
                EngagedClickReport(
                    EngagedClickAction.VISUAL_DIFF,
                    profileInfo.creativeProfile,
                    profileInfo.profileSource,
                    diff,
                    baseline,
                    SystemClock.elapsedRealtime() - startTime
                )
            )
        }
    }

    private fun cancelPendingJobs() {
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
    }

    private fun cancelClickJob() {
        clickJob?.cancel()
        clickJob = null
    }

    fun scheduleSemanticReport(action: EngagedClickAction) {
        ErrorLogger.log("EngagedClick", "scheduleSemanticReport: ${action.value}")
        val startTime = SystemClock.elapsedRealtime()
        // Drops finished jobs so the list does not grow with each report.
        pendingJobs.removeAll(Job::isCompleted)
        val delayTime = interactionWindowMs.milliseconds

        // Elapsed time is measured from scheduling, so the reported duration is at least the
        // interaction window.
        val job = detectorScope.launch {
            delay(delayTime)
            reportEngagedClick(
                EngagedClickReport(
                    action,
                    profileInfo.creativeProfile,
                    profileInfo.profileSource,
                    null,
                    null,
                    SystemClock.elapsedRealtime() - startTime,
                )
            )
            ErrorLogger.log("EngagedClick", "endInteractionWindow: ${action.value}")
        }
        pendingJobs.add(job)
    }

    private fun reportEngagedClick(event: EngagedClickReport) {
        ErrorLogger.log("EngagedClick", "reportEngagedClick: $event")
        // Does nothing when params carries no tracking object.
        params.engagedClickTrackingObject?.reportEngagedClick(event)
    }
}
