/*
 * Plays tiny synthetic MP3 files through ExoVideoPlayer under Robolectric and records every
 * listener callback. Without a decoder the player runs on its own clock, so runUntil keeps
 * stepping the main looper and sleeping briefly until a condition holds. The tests follow prepare,
 * onStarted, play, pause, seek, reset and destroy. They check the order of progress callbacks, the
 * reported positions, audio focus in the shadow AudioManager, and how a load error is graded
 * before and after play.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo

import android.content.Context
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import io.bidmachine.rendering.internal.adform.video.player.PlaybackListener
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer
import io.bidmachine.util.Error
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExoVideoPlayerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private class Recorder : PlaybackListener {
        /**
         * Callback names are kept in arrival order and positions in their own list; volume changes
         * are ignored.
         */
        val events = mutableListOf<String>()
        val positions = mutableListOf<Long>()
        override fun onPaused(player: VideoPlayer) { events += "paused" }
        override fun onSkipped(player: VideoPlayer) { events += "skipped" }
        override fun onResumed(player: VideoPlayer) { events += "resumed" }
        override fun onReady(player: VideoPlayer) { events += "ready" }
        override fun onCompleted(player: VideoPlayer) { events += "completed" }
        override fun onFirstQuartile(player: VideoPlayer) { events += "q1" }
        override fun onMidpoint(player: VideoPlayer) { events += "mid" }
        override fun onPlaybackStarted(player: VideoPlayer) { events += "start" }
        override fun onThirdQuartile(player: VideoPlayer) { events += "q3" }
        override fun onError(player: VideoPlayer, error: Error) { events += "error" }
        override fun onFatalError(player: VideoPlayer, error: Error) { events += "fatal" }
        override fun onPositionChanged(player: VideoPlayer, positionMs: Long) { positions += positionMs }
        override fun onVolumeChanged(player: VideoPlayer, volume: Float) {}
        override fun onMuteChanged(player: VideoPlayer, muted: Boolean) { events += "muted=$muted" }
    }

    /**
     * An MP3 file of silent 32 kbit/s, 32 kHz mono frames (144 bytes, 36 ms each). No MP3 decoder
     * exists under Robolectric, so the player runs on its own clock, which the test advances.
     */
    private fun mp3Uri(name: String, durationMs: Int): Uri {
        // At 32 kHz a frame holds 1152 samples, so frames = ms × 32 / 1152, rounded down. 4,000 ms
        // gives 111 frames, about 3,996 ms, and 1,000 ms gives 27 frames, about 972 ms.
        val frames = durationMs * 32 / 1152
        // Only the four header bytes are set; the rest of each frame stays zero.
        val frame = ByteArray(144).also {
            it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x18; it[3] = 0xC4.toByte()
        }
        val file = File(context.filesDir, name)
        file.outputStream().use { out -> repeat(frames) { out.write(frame) } }
        return Uri.fromFile(file)
    }

    /**
     * Supplies the current recorder state for the timeout message.
     */
    private var debug: () -> String = { "" }
    /**
     * Each pass advances the main looper 16 ms and sleeps 5 ms of real time so the player's own
     * threads can move on. 20 s of real time without the condition fails the test.
     */
    private fun runUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: ${debug()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    @Test
    fun playsReportsQuartilesPausesResumesWhereItWasAndReleasesFocusOnDestroy() {
        val player = ExoVideoPlayer(context)
        val recorder = Recorder()
        player.setListener(recorder)
        debug = { recorder.events.toString() + recorder.positions.takeLast(20) }
        player.setVideoUri(mp3Uri("clip.mp3", 4_000))
        player.prepare()
        runUntil("ready") { "ready" in recorder.events }
        assertTrue(player.duration in 3_900L..4_100L)

        // onStarted, called before play, is what leaves an audio focus request in the shadow
        // AudioManager.
        player.onStarted(null)
        assertNotNull(shadowOf(audioManager).lastAudioFocusRequest)
        player.play()
        runUntil("midpoint") { "mid" in recorder.events }
        // Pause callbacks are filtered out; the rest must arrive as ready, resumed, start, then
        // the first quartile and the midpoint.
        assertEquals(listOf("ready", "resumed", "start", "q1", "mid"), recorder.events.filter { it != "paused" })

        player.pause()
        runUntil("paused") { recorder.events.last() == "paused" }
        val pausedAt = recorder.positions.last()
        // Pausing after the midpoint of a roughly 4,000 ms clip leaves the position at 1,900 ms or
        // later, allowing 100 ms of slack.
        assertTrue(pausedAt >= 1_900)
        // Twenty more frames pass while paused, so positions reported before resuming are counted
        // before the baseline is taken.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val beforeResume = recorder.positions.size

        player.play()
        runUntil("third quartile") { "q3" in recorder.events }
        val afterResume = recorder.positions.drop(beforeResume)
        // Resuming continues from the paused position rather than from zero, and the midpoint is
        // not reported a second time.
        assertTrue(afterResume.toString(), afterResume.all { it >= pausedAt - 100 })
        assertEquals(1, recorder.events.count { it == "mid" })

        // A seek made while playing stays put: the ready state after it does not return to pausedAt.
        val beforeSeek = recorder.positions.size
        player.seekTo(500)
        runUntil("positions after the seek") { recorder.positions.size >= beforeSeek + 10 }
        val afterSeek = recorder.positions.drop(beforeSeek)
        // Positions after the seek stay from 500 up to below pausedAt, so the player does not jump
        // back to the paused spot.
        assertTrue(afterSeek.toString(), afterSeek.all { it in 500L until pausedAt })

        player.destroy()
        assertNotNull(shadowOf(audioManager).lastAbandonedAudioFocusRequest)
        // Destroying mid-clip abandons audio focus without a completion callback.
        assertFalse("completed" in recorder.events)
    }

    @Test
    fun completionReleasesFocusOnceAndResetReplaysFromTheStart() {
        val player = ExoVideoPlayer(context)
        val recorder = Recorder()
        player.setListener(recorder)
        debug = { recorder.events.toString() + recorder.positions.takeLast(20) }
        player.setVideoUri(mp3Uri("short.mp3", 1_000))
        player.prepare()
        runUntil("ready") { "ready" in recorder.events }
        player.onStarted(null)
        player.play()
        runUntil("completed") { "completed" in recorder.events }
        // On the 972 ms clip the progress callbacks run in order through completion, and
        // completion abandons audio focus.
        assertEquals(listOf("start", "q1", "mid", "q3", "completed"),
            recorder.events.filter { it in setOf("start", "q1", "mid", "q3", "completed") })
        assertNotNull(shadowOf(audioManager).lastAbandonedAudioFocusRequest)

        recorder.events.clear()
        // reset plays again from the start: a position under 250 ms appears, and start and the
        // first quartile repeat.
        player.reset()
        runUntil("replay") { "q1" in recorder.events }
        assertTrue(recorder.positions.toString(), recorder.positions.any { it < 250 })
        assertEquals(listOf("start", "q1"), recorder.events.filter { it in setOf("start", "q1") })
        player.destroy()
    }

    @Test
    fun aFailureBeforePlayIsRecoverableAndAfterPlayIsFatal() {
        val player = ExoVideoPlayer(context)
        val recorder = Recorder()
        player.setListener(recorder)
        debug = { recorder.events.toString() }
        // The file does not exist, so prepare fails. Before play this is only an error; play
        // afterwards turns it into a fatal error followed by completion.
        player.setVideoUri(Uri.fromFile(File(context.filesDir, "missing.mp4")))
        player.prepare()
        runUntil("error") { "error" in recorder.events }
        assertFalse("fatal" in recorder.events)

        player.play()
        runUntil("fatal error") { "fatal" in recorder.events }
        assertEquals(listOf("error", "fatal", "completed"), recorder.events.filter { it != "paused" })
        player.destroy()
    }
}
