// Stand-in for the ad SDK's event task processor: asks permission for an event and runs one event task.
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.model.EventTaskBucketParams
import io.bidmachine.rendering.model.EventTaskParams
import io.bidmachine.rendering.model.EventType

internal interface c {
    /** Asks for permission at [url]; [continuation] gets the buckets to run, or null for the configured ones. */
    fun a(
        url: String,
        eventType: EventType,
        param: String,
        eventTaskBucketParamsList: List<EventTaskBucketParams>,
        continuation: (List<EventTaskBucketParams>?) -> Unit,
    )

    /** Runs one task; [onDone] must be called once when it is done. */
    fun a(eventType: EventType, eventTaskParams: EventTaskParams, extra: List<Any?>?, onDone: () -> Unit)
}
