package spike

import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class SpikeTest {
    fun wav(f: File, ms: Int) {
        val rate = 8000; val n = rate * ms / 1000
        val b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n * 2).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(n * 2)
        f.writeBytes(b.array())
    }
    @Test
    fun spike() {
        val ctx = RuntimeEnvironment.getApplication()
        val f = File(ctx.filesDir, "a.wav"); wav(f, 2000)
        val p = ExoPlayer.Builder(ctx).build()
        p.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(s: Int) { println("state $s pos ${p.currentPosition} dur ${p.duration}") }
            override fun onIsPlayingChanged(b: Boolean) { println("playing $b") }
            override fun onPlayerError(e: androidx.media3.common.PlaybackException) { println("error $e"); e.printStackTrace() }
        })
        p.setMediaItem(MediaItem.fromUri(Uri.fromFile(f)))
        p.prepare(); p.play()
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < 4000) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(50)
            println("t=${System.currentTimeMillis()-start} state=${p.playbackState} pos=${p.currentPosition} playing=${p.isPlaying}")
        }
    }
}
