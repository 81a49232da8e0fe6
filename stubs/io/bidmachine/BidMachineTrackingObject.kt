// Stand-in for the ad SDK's tracking object: no network; each event is recorded in a process-wide log.
package io.bidmachine

import io.bidmachine.utils.BMError

class BidMachineTrackingObject {

    class TrackedEvent(
        val type: TrackEventType,
        val startMs: Long,
        val finishMs: Long,
        val params: Map<String, Any?>?,
        val urls: List<String>?,
        val error: BMError?,
    )

    fun trackEvent(
        type: TrackEventType,
        startMs: Long,
        finishMs: Long,
        params: Map<String, Any?>?,
        urls: List<String>?,
        error: BMError?,
    ) {
        synchronized(log) { log.add(TrackedEvent(type, startMs, finishMs, params, urls, error)) }
    }

    companion object {
        private val log = mutableListOf<TrackedEvent>()

        /** The events tracked so far in this process, oldest first. */
        @JvmStatic
        fun trackedEvents(): List<TrackedEvent> = synchronized(log) { log.toList() }
    }
}
