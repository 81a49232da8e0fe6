/*
 * Checks AspectVideoView's sizing and surface handling with a MediaPlayer subclass that has a
 * fixed video size and keeps its listener and surface for the test. The view holds an
 * AspectTextureView as its first child. It follows the player's size listener to shape the
 * texture, and its surface texture listener hands surfaces to the player and releases them.
 */
package io.bidmachine.rendering.internal.adform.video.player.media

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import io.bidmachine.rendering.internal.view.AspectTextureView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AspectVideoViewTest {

    /** A player whose video size the test sets, keeping the size listener that the view registers. */
    private class SizedPlayer(private val width: Int, private val height: Int) : MediaPlayer() {
        var sizeListener: OnVideoSizeChangedListener? = null
        /**
         * The last surface the view set; null once the view has cleared it.
         */
        var output: Surface? = null
        override fun setSurface(surface: Surface?) {
            output = surface
        }
        override fun getVideoWidth() = width
        override fun getVideoHeight() = height
        override fun setOnVideoSizeChangedListener(listener: OnVideoSizeChangedListener?) {
            sizeListener = listener
        }
    }

    /**
     * An exact square spec followed by layout, as a parent of that size would give.
     */
    private fun measureIn(parent: FrameLayout, size: Int) {
        val spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        parent.measure(spec, spec)
        parent.layout(0, 0, size, size)
    }

    @Test
    fun followsThePlayersVideoSizeInASquareParent() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        val view = AspectVideoView(context)
        parent.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val texture = view.getChildAt(0) as AspectTextureView

        val mediaPlayer = SizedPlayer(1600, 900)
        view.setMediaPlayer(mediaPlayer)
        // 1600 × 900 in an 800 square fits by width: 800 wide and 800 × 900 / 1600 = 450 high.
        measureIn(parent, 800)
        assertEquals(800, texture.measuredWidth)
        assertEquals(450, texture.measuredHeight)

        // A size change reported by the player reshapes the view: 9:16 fits by height.
        mediaPlayer.sizeListener!!.onVideoSizeChanged(mediaPlayer, 900, 1600)
        measureIn(parent, 800)
        assertEquals(450, texture.measuredWidth)
        assertEquals(800, texture.measuredHeight)
        view.release()
    }

    @Test
    fun aDestroyedTextureReleasesItsSurfaceAndANewOneIsAttached() {
        val context = RuntimeEnvironment.getApplication()
        val view = AspectVideoView(context)
        val mediaPlayer = SizedPlayer(16, 9)
        view.setMediaPlayer(mediaPlayer)
        // The view's own texture listener is called directly with hand-made SurfaceTextures.
        val textureListener = (view.getChildAt(0) as AspectTextureView).surfaceTextureListener!!

        textureListener.onSurfaceTextureAvailable(SurfaceTexture(1), 16, 9)
        val first = mediaPlayer.output!!
        // Returning true tells the TextureView to release the SurfaceTexture itself; by then the
        // view has cleared the player's surface and released its own Surface.
        assertTrue(textureListener.onSurfaceTextureDestroyed(SurfaceTexture(1)))
        assertNull(mediaPlayer.output)
        assertFalse(first.isValid)

        // A new texture gives the player a new, valid Surface.
        textureListener.onSurfaceTextureAvailable(SurfaceTexture(2), 16, 9)
        assertTrue(mediaPlayer.output!!.isValid)
        view.release()
    }
}
