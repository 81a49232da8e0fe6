/*
 * Drives event task processing through a recording processor object. Its first a overload stores a
 * permission request together with its continuation. Its second logs each task as its name plus
 * the extra list and then finishes it, except that tasks whose names start with slow are parked
 * until the test calls their onDone. Unconfined dispatchers are passed in, and every assertion
 * checks the recorded list directly after each call, with no waiting.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.groups.StateGroupsManager
import io.bidmachine.rendering.internal.j
import io.bidmachine.rendering.model.EventParams
import io.bidmachine.rendering.model.EventTaskBucketParams
import io.bidmachine.rendering.model.EventTaskParams
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.model.ExecutionMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class EventTaskProcessingTest {

    private val ran = mutableListOf<String>()
    /**
     * onDone callbacks of slow tasks, held here so the test decides when those tasks finish.
     */
    private val pending = mutableListOf<() -> Unit>()
    /**
     * The last permission request: its url, its param and the continuation that resumes
     * processing.
     */
    private var permission: Triple<String, String, (List<EventTaskBucketParams>?) -> Unit>? = null

    private val processor = object : c {
        override fun a(
            url: String,
            eventType: EventType,
            param: String,
            eventTaskBucketParamsList: List<EventTaskBucketParams>,
            continuation: (List<EventTaskBucketParams>?) -> Unit,
        ) {
            // The continuation is stored and not called, so nothing proceeds until the test
            // invokes it.
            permission = Triple(url, param, continuation)
        }

        override fun a(eventType: EventType, eventTaskParams: EventTaskParams, extra: List<Any?>?, onDone: () -> Unit) {
            // Each entry reads like "before [5000, 30000]": the task name, a space, then the extra
            // list as printed by toString.
            ran += "${eventTaskParams.name} $extra"
            // Tasks named "slow" finish only when the test says so.
            if (eventTaskParams.name.startsWith("slow")) pending += onDone else onDone()
        }
    }

    private fun tasks(vararg names: String) = names.map { EventTaskParams(it) }

    private fun events(params: Map<EventType, EventParams>) = b(
        "banner",
        StateGroupsManager(listOf("default")),
        processor,
        CoroutineScope(Dispatchers.Unconfined),
        j(Dispatchers.Unconfined, Dispatchers.Unconfined),
        params,
    )

    @Test
    fun aBucketRunsBeforeMainAndAfterTasksInTurnWhenItsGroupsAreAvailable() {
        val bucket = EventTaskBucketParams(
            executionMode = ExecutionMode.Sequence,
            stateGroups = listOf("default"),
            beforeEventTaskParamsList = tasks("before"),
            eventTaskParamsList = tasks("slow main", "second main"),
            afterEventTaskParamsList = tasks("after"),
        )
        // This bucket needs the expanded group, which the manager built from only default lacks,
        // so the test expects never to be absent from ran.
        val gated = EventTaskBucketParams(stateGroups = listOf("expanded"), eventTaskParamsList = tasks("never"))
        val events = events(mapOf(EventType.OnProgress to EventParams(listOf(gated, bucket))))

        // The run must stop after slow main, whose onDone is parked in pending; second main and
        // after are expected only once it completes.
        events.a(5_000L, 30_000L)
        assertEquals(listOf("before [5000, 30000]", "slow main [5000, 30000]"), ran)
        // Calling the parked onDone lets the sequence continue: second main and then after run
        // with the same extra list.
        pending.removeAt(0)()
        assertEquals(
            listOf("before [5000, 30000]", "slow main [5000, 30000]", "second main [5000, 30000]", "after [5000, 30000]"),
            ran,
        )
        // The test expects e to add no entries, so ran stays at four.
        events.e()
        assertEquals(4, ran.size)
    }

    @Test
    fun anEventWithAPermissionUrlWaitsForTheProcessor() {
        val bucket = EventTaskBucketParams(stateGroups = emptyList(), eventTaskParamsList = tasks("mute"))
        val events = events(mapOf(EventType.OnMute to EventParams(listOf(bucket), "https://example.com/ask")))

        // The test then expects ran to be empty and permission to hold the url, the argument 40 as
        // the string "40", and a continuation.
        events.b(40)
        assertEquals(emptyList<String>(), ran)
        val (url, param, continuation) = permission!!
        assertEquals("https://example.com/ask" to "40", url to param)
        // Once the test resumes with null, the mute task is expected to run with [40] as its
        // extra.
        continuation(null)
        assertEquals(listOf("mute [40]"), ran)
    }
}
