/*
 * Holds one bucket of event tasks: how they run, its state groups, the before, main and after task
 * lists, and the raw animation timing text.
 */
package io.bidmachine.rendering.model

class EventTaskBucketParams(
    val executionMode: ExecutionMode = ExecutionMode.Parallel,
    val stateGroups: List<String> = emptyList(),
    val beforeEventTaskParamsList: List<EventTaskParams> = emptyList(),
    val eventTaskParamsList: List<EventTaskParams> = emptyList(),
    val afterEventTaskParamsList: List<EventTaskParams> = emptyList(),
    val animationTimingRaw: String = ""
)
