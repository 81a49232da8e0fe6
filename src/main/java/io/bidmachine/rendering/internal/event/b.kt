/*
 * Routes playback and interaction callbacks into the event task buckets configured for each
 * EventType. Each callback forwards to a(eventType, param, extra). That method looks up the
 * EventParams for the type. It either runs the buckets at once or, when a permission URL is set,
 * hands them with a PermissionContinuation to eventCallbackProcessor. Buckets run one after
 * another, and inside each one the before, main and after task lists run in that order. Each level
 * is built from completion callbacks bridged into lazily started coroutines on coroutineScope, so
 * a step moves on only when its tasks report completion.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.j
import io.bidmachine.rendering.internal.n
import io.bidmachine.rendering.model.ClickData
import io.bidmachine.rendering.model.EventParams
import io.bidmachine.rendering.model.EventTaskBucketParams
import io.bidmachine.rendering.model.EventTaskParams
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.model.ExecutionMode
import io.bidmachine.util.SystemComponent
import io.bidmachine.util.toStringOrDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Holds no mutable state of its own and gets everything from the constructor; a null eventParams
 * makes every event a no-op.
 */
internal class b(
    private val sourceName: String,
    private val stateGroupController: io.bidmachine.rendering.internal.groups.b,
    private val eventCallbackProcessor: c,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatchers: j,
    private val eventParams: Map<EventType, EventParams>?
) : io.bidmachine.rendering.internal.event.a {

    /**
     * Returns the sourceName given at construction.
     */
    override fun g(): String = sourceName

    override fun e() {
        a(eventType = EventType.OnBillableImpression)
    }

    override fun m() {
        a(eventType = EventType.OnFirstQuartile)
    }

    override fun k() {
        a(eventType = EventType.OnMidpoint)
    }

    override fun c() {
        a(eventType = EventType.OnThirdQuartile)
    }

    override fun o() {
        a(eventType = EventType.OnImpression)
    }

    override fun f() {
        a(eventType = EventType.OnExpand)
    }

    override fun h() {
        a(eventType = EventType.OnLayoutChanged)
    }

    override fun l() {
        a(eventType = EventType.OnScheduled)
    }

    override fun n() {
        a(eventType = EventType.OnStart)
    }

    override fun a() {
        a(eventType = EventType.OnComplete)
    }

    /**
     * The flag is both the param used for a permission request and the single element of extra.
     */
    override fun onUseCustomClose(useCustomClose: Boolean) {
        a(
            eventType = EventType.OnUseCustomClose,
            param = useCustomClose,
            extra = listOf(useCustomClose)
        )
    }

    override fun j() {
        a(eventType = EventType.OnCollapse)
    }

    override fun d() {
        a(eventType = EventType.OnSkip)
    }

    /**
     * listOfNotNull drops a null volumeFraction, so a mute without a level carries an empty extra
     * list while param stays null.
     */
    override fun b(volumeFraction: Int?) {
        a(
            eventType = EventType.OnMute,
            param = volumeFraction,
            extra = listOfNotNull(volumeFraction)
        )
    }

    override fun a(volumeFraction: Int?) {
        a(
            eventType = EventType.OnUnMute,
            param = volumeFraction,
            extra = listOfNotNull(volumeFraction)
        )
    }

    override fun i() {
        a(eventType = EventType.OnPause)
    }

    override fun b() {
        a(eventType = EventType.OnResume)
    }

    /**
     * Example: type 2 with null data gives param 2 and extra [2]; with data present, extra is [2,
     * data].
     */
    override fun a(type: Int, data: ClickData?) {
        a(
            eventType = EventType.OnClick,
            param = type,
            extra = listOfNotNull(type, data)
        )
    }

    override fun a(component: SystemComponent?, data: ClickData?) {
        a(
            eventType = EventType.OnClickResolved,
            param = component,
            extra = listOfNotNull(component, data)
        )
    }

    override fun a(url: String, data: ClickData?) {
        a(
            eventType = EventType.OnNavigate,
            param = url,
            extra = listOfNotNull(url, data)
        )
    }

    /**
     * Only the progress time becomes param, while extra holds both values, so 1500 and 30000 give
     * extra [1500, 30000].
     */
    override fun a(progressTimeMS: Long, durationTimeMS: Long) {
        a(
            eventType = EventType.OnProgress,
            param = progressTimeMS,
            extra = listOf(progressTimeMS, durationTimeMS)
        )
    }

    override fun onClose() {
        a(eventType = EventType.OnClose)
    }

    /**
     * Returns at once, because the lookup and dispatch happen in a coroutine on the dispatcher
     * from coroutineDispatchers.b(). param is used, as text via toStringOrDefault, only when a
     * permission request is made; extra reaches every task.
     */
    fun a(eventType: EventType, param: Any? = null, extra: List<Any?>? = null) {
        coroutineScope.launch(coroutineDispatchers.b()) {
            // Events with no configured params end here without running anything, and so does
            // every event when eventParams is null.
            val params = eventParams?.get(eventType) ?: return@launch // params not found
            val baseEventTaskBucketParamsList = params.eventTaskBucketParamsList
            val permissionUrl = params.requestPermissionUrl
            // A null, empty or whitespace-only URL means there is no permission step, and the
            // configured buckets run directly.
            if (permissionUrl.isNullOrBlank()) {
                runBuckets(
                    eventTaskBucketParamsList = baseEventTaskBucketParamsList,
                    eventType = eventType,
                    extra = extra,
                )
            } else {
                // Captures the event type, base buckets and extra, so the buckets can be run later
                // from whatever list the processor passes back.
                val continuation = PermissionContinuation(
                    eventType = eventType,
                    baseEventTaskBucketParamsList = baseEventTaskBucketParamsList,
                    extra = extra,
                )
                // In this branch, whether and when the buckets run depends on
                // eventCallbackProcessor invoking the continuation.
                eventCallbackProcessor.a(
                    permissionUrl,
                    eventType,
                    param.toStringOrDefault(),
                    baseEventTaskBucketParamsList,
                    continuation,
                )
            }
        }
    }

    /**
     * Wraps each bucket as a task and runs them in Sequence mode, so a bucket starts only after
     * the previous one has signalled completion; nothing is notified when the last bucket
     * finishes.
     */
    private fun runBuckets(
        eventTaskBucketParamsList: List<EventTaskBucketParams>,
        eventType: EventType,
        extra: List<Any?>?
    ) {
        val tasks = eventTaskBucketParamsList.map { eventTaskBucketParams ->
            n { listener ->
                val available = stateGroupController.a(eventTaskBucketParams.stateGroups)
                // When stateGroupController.a rejects the bucket's state groups, its listener is
                // called at once so the sequence moves on to the next bucket.
                if (available.not()) {
                    // skip event
                    listener.a()
                    return@n
                }
                // The listener is called only after the bucket's before, main and after phases
                // have all finished.
                eventTaskBucketParams.process(
                    eventType = eventType,
                    extra = extra,
                ) {
                    listener.a()
                }
            }
        }
        executeTasks(
            executionMode = ExecutionMode.Sequence,
            tasks = tasks,
            tasksListener = {}
        )
    }

    // Runs the before, main and after tasks of the bucket one after another.
    private fun EventTaskBucketParams.process(
        eventType: EventType,
        extra: List<Any?>?,
        tasksListener: () -> Unit
    ) {
        // Builds three phases, each completing by calling its listener. The before and after lists
        // always run in parallel, while the main list uses the bucket's own executionMode.
        val tasks = listOf(
            n { listener ->
                runTasks(
                    eventTaskParamsList = beforeEventTaskParamsList,
                    executionMode = ExecutionMode.Parallel,
                    eventType = eventType,
                    extra = extra,
                    tasksListener = {
                        listener.a()
                    }
                )
            },
            n { listener ->
                runTasks(
                    eventTaskParamsList = eventTaskParamsList,
                    executionMode = executionMode,
                    eventType = eventType,
                    extra = extra,
                    tasksListener = {
                        listener.a()
                    }
                )
            },
            n { listener ->
                runTasks(
                    eventTaskParamsList = afterEventTaskParamsList,
                    executionMode = ExecutionMode.Parallel,
                    eventType = eventType,
                    extra = extra,
                    tasksListener = {
                        listener.a()
                    }
                )
            }
        )
        // Sequence mode keeps the phases ordered, so after-tasks start only once every main task
        // has completed.
        executeTasks(
            executionMode = ExecutionMode.Sequence,
            tasks = tasks,
            tasksListener = tasksListener
        )
    }

    private fun runTasks(
        eventTaskParamsList: List<EventTaskParams>,
        executionMode: ExecutionMode,
        eventType: EventType,
        extra: List<Any?>?,
        tasksListener: () -> Unit,
    ) {
        // Each task forwards to eventCallbackProcessor and completes when the processor calls the
        // supplied listener; a task whose listener is never called holds up its whole group.
        val tasks = eventTaskParamsList.map { eventTaskParams ->
            n { listener ->
                eventCallbackProcessor.a(
                    eventType,
                    eventTaskParams,
                    extra,
                    listener::a
                )
            }
        }
        executeTasks(
            executionMode = executionMode,
            tasks = tasks,
            tasksListener = tasksListener
        )
    }

    /**
     * Runs on a coroutine from coroutineDispatchers.c() and calls tasksListener once the tasks are
     * done; with an empty task list the listener is called straight away.
     */
    private fun executeTasks(
        executionMode: ExecutionMode,
        tasks: List<n>,
        tasksListener: () -> Unit,
    ) {
        coroutineScope.launch(coroutineDispatchers.c()) {
            val asyncTasks: List<Deferred<Unit?>> = tasks.map { task ->
                coroutineScope.async(start = CoroutineStart.LAZY, context = coroutineDispatchers.c()) {
                    try {
                        // Turns the callback into a suspension. A task must call its listener at
                        // most once, since resuming the same continuation twice throws, and if it
                        // never calls it the await never returns.
                        suspendCancellableCoroutine<Unit> { continuation ->
                            task.a(
                                object : n.a {
                                    override fun a() {
                                        continuation.resume(value = Unit)
                                    }
                                }
                            )
                        }
                    } catch (e: Throwable) {
                        // Any failure, including cancellation, turns the result into null instead
                        // of failing the Deferred.
                        null
                    }
                }
            }
            when (executionMode) {
                // Awaiting in list order starts each lazy task only after the previous one has
                // finished.
                ExecutionMode.Sequence -> asyncTasks.forEach {
                    try {
                        it.await()
                    } catch (e: Throwable) {
                        // a failed task does not stop the remaining ones
                    }
                }
                // awaitAll starts all the lazy tasks together and waits for every one of them.
                ExecutionMode.Parallel -> try {
                    asyncTasks.awaitAll()
                } catch (e: Throwable) {
                    // the listener is notified regardless of failures
                }
                else -> {}
            }
            // Called after the awaits whatever the outcome of individual tasks, which is what
            // drives the next step of the enclosing sequence.
            tasksListener()
        }
    }

    /**
     * As an inner class, it runs buckets through the enclosing instance's runBuckets, so they go
     * through the same state group checks and coroutine scope.
     */
    inner class PermissionContinuation(
        private val eventType: EventType,
        private val baseEventTaskBucketParamsList: List<EventTaskBucketParams>,
        private val extra: List<Any?>?,
    ) : (List<EventTaskBucketParams>?) -> Unit {

        /**
         * A null list falls back to the buckets from the event's own params, while a non-null
         * list, even an empty one, replaces them.
         */
        override fun invoke(eventTaskBucketParamsList: List<EventTaskBucketParams>?) {
            runBuckets(
                eventTaskBucketParamsList = eventTaskBucketParamsList ?: baseEventTaskBucketParamsList,
                eventType = eventType,
                extra = extra,
            )
        }
    }
}
