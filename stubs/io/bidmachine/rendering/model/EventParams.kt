// Stand-in for the ad SDK's event params: the task buckets of one event and an optional permission URL.
package io.bidmachine.rendering.model

class EventParams(
    val eventTaskBucketParamsList: List<EventTaskBucketParams>,
    val requestPermissionUrl: String? = null,
)
