/*
 * Covers the controller's task objects, each built on an AdPhaseControllerImpl that maps element
 * ids to elements. A task looks up its id, checks the element against the expected class and then
 * calls it. A missing id, a wrong type or a thrown exception is reported through ErrorLogger
 * instead of escaping, and the tests read those messages from ShadowLog. Tasks run inside
 * runBlocking or on unconfined dispatchers, so their effects are visible once the call returns.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.ErrorLogger
import io.bidmachine.rendering.internal.G
import io.bidmachine.rendering.internal.IntegerCallback
import io.bidmachine.rendering.internal.TextElement
import io.bidmachine.rendering.internal.j
import io.bidmachine.rendering.internal.y
import io.bidmachine.rendering.model.ClickData
import io.bidmachine.rendering.utils.VisibilityChanger
import io.bidmachine.util.ProcessUrlResult
import io.bidmachine.util.SystemComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ControllerTasksTest {

    private val texts = mutableListOf<String>()
    private val textElement = object : TextElement {
        override fun setText(text: String) {
            texts += text
        }
    }

    /**
     * Emptied before each test so reports() sees only that test's messages.
     */
    @Before
    fun clearLog() = ShadowLog.clear()

    private fun reports() = ShadowLog.getLogsForTag(ErrorLogger.TAG).map { it.msg }

    @Test
    fun loadStringSetsTheTextOfTheCachedElement() = runBlocking {
        val cache = AdPhaseControllerImpl(mapOf("title" to textElement))
        LoadStringOnUi(cache, "title", "setText", TextElement::class.java, "Play now").runSuspend(this)
        assertEquals(listOf("Play now"), texts)
        assertTrue(reports().isEmpty())
    }

    @Test
    fun aMissingIdAndAWrongTypeAreReportedAndNothingRuns() = runBlocking {
        // The video id maps to a String, so its type check cannot pass.
        val cache = AdPhaseControllerImpl(mapOf("title" to textElement, "video" to "not a player"))
        LoadStringOnUi(cache, "cta", "setText", TextElement::class.java, "x").runSuspend(this)
        PlayCoroutine(cache, "video", "play", y::class.java).invokeAsync(this)
        UnlockVisibilityOnUi(cache, "title", "unlock", VisibilityChanger::class.java).runSuspend(this)
        // Each report starts with the name passed as the third argument, then names the missing
        // id, or the element's id and the expected class's simple name.
        assertEquals(
            listOf(
                "setText: no element with id 'cta'",
                "play: element 'video' is not a y",
                "unlock: element 'title' is not a VisibilityChanger",
            ),
            reports(),
        )
        assertTrue(texts.isEmpty())
    }

    @Test
    fun playPauseAndIntegerCallbackReachTheirElements() = runBlocking {
        val calls = mutableListOf<String>()
        // One object implements both interfaces, so the same id serves the play, pause and resolve
        // tasks, and the value 7 reaches onValue.
        val player = object : y, IntegerCallback {
            override fun play() { calls += "play" }
            override fun pause() { calls += "pause" }
            override fun onValue(value: Int?) { calls += "value $value" }
        }
        val cache = AdPhaseControllerImpl(mapOf("video" to player))
        PlayCoroutine(cache, "video", "play", y::class.java).invokeAsync(this)
        PauseCoroutine(cache, "video", "pause", y::class.java).invokeAsync(this)
        ResolveCachedCoroutine(cache, "video", "resolve", IntegerCallback::class.java, 7).invokeAsync(this)
        // The calls arrive in the order the tasks were started.
        assertEquals(listOf("play", "pause", "value 7"), calls)
    }

    @Test
    fun aStepThatThrowsIsReportedInsteadOfCrashing() {
        // The step throws; run catches it and logs its message instead of letting it escape.
        ShowCachedRunnable(
            { throw IllegalStateException("view gone") },
            CoroutineScope(Dispatchers.Unconfined),
            true,
        ).run()
        assertEquals(listOf("view gone"), reports())
    }

    @Test
    fun aSuccessfulClickResultReachesTheElementAndEveryResultEndsTheClick() {
        val clicks = mutableListOf<SystemComponent?>()
        var ended = 0
        val clickable = object : G {
            override fun a(systemComponent: SystemComponent?, clickData: ClickData) { clicks += systemComponent }
            override fun destroy() {}
        }
        // Unconfined dispatchers run the click handling inline, and the trailing lambda counts
        // ended clicks.
        val cache = AdPhaseControllerImpl(
            mapOf("cta" to clickable),
            CoroutineScope(Dispatchers.Unconfined),
            j(Dispatchers.Unconfined, Dispatchers.Unconfined),
        ) { ended++ }
        UrlResultCallback(cache, "cta", ClickData()).onExecute(ProcessUrlResult(true, SystemComponent.InlineInstall))
        UrlResultCallback(cache, "cta", ClickData()).onExecute(ProcessUrlResult.FAIL)
        // Only the successful result passes its SystemComponent to the element; the failed one
        // still ends the click, so ended reaches two.
        assertEquals(listOf<SystemComponent?>(SystemComponent.InlineInstall), clicks)
        assertEquals(2, ended)
    }
}
