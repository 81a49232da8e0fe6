/*
 * Shows a MediaPlayer's video in a centered, full-size texture view that is given the video's
 * aspect ratio. When the texture becomes available, a Surface is built from it and handed to
 * whichever player is set. setMediaPlayer detaches the shared surface from the old player, takes
 * the new player's size ratio and size-change events, then attaches the current surface. When the
 * texture is destroyed, the listener is told first, then the player is detached and the surface
 * released. release() does the same teardown and unhooks the texture listener, so no later surface
 * is created.
 */
package io.bidmachine.rendering.internal.adform.video.player.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.Surface;
import android.widget.FrameLayout;

import io.bidmachine.rendering.internal.adform.video.player.TextureListener;
import io.bidmachine.rendering.internal.view.AspectTextureView;

import share.talrirel.cache.TextureListenerDefaults;

public final class AspectVideoView extends FrameLayout {

    /**
     * Receives every aspect-ratio update; the view sizes the video within this frame.
     */
    private final AspectTextureView textureView;
    /**
     * Wraps the current SurfaceTexture; null before the texture is available and after destruction
     * or release, and released only through releaseSurface.
     */
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private VideoSurfaceListener listener;

    public AspectVideoView(Context context) {
        super(context);
        textureView = new AspectTextureView(context);
        textureView.setSurfaceTextureListener(new SurfaceTextureHandler());
        addView(textureView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public final VideoSurfaceListener getListener() {
        return listener;
    }

    public final void setListener(VideoSurfaceListener listener) {
        this.listener = listener;
    }

    public final void setMediaPlayer(MediaPlayer mediaPlayer) {
        // Detaching first keeps the previous player from drawing into the surface that the new
        // player will get.
        attachSurface(null);
        this.mediaPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            // For example, a 1920x1080 video gives 1920f / 1080 ≈ 1.78.
            setVideoAspectRatio((float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight());
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangeListener());
        }
        // If the texture is not ready yet, surface is null here and the player gets its surface
        // later in onSurfaceTextureAvailable.
        attachSurface(surface);
    }

    public final void setVideoAspectRatio(float aspectRatio) {
        textureView.setVideoAspectRatio(aspectRatio);
    }

    private void releaseSurface() {
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
        }
        // Cleared so that a later setMediaPlayer attaches null rather than a released surface.
        this.surface = null;
    }

    public final void release() {
        // The player must let go of the surface before releaseSurface frees it.
        attachSurface(null);
        releaseSurface();
        mediaPlayer = null;
        // Without a texture listener, a recreated texture no longer yields a new surface.
        textureView.setSurfaceTextureListener(null);
    }

    // Failures while switching the player's output surface are ignored.
    private void attachSurface(Surface surface) {
        try {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } catch (Throwable ignored) {
        }
    }

    private final class SurfaceTextureHandler implements TextureListener {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            Surface surface = new Surface(surfaceTexture);
            attachSurface(surface);
            // Stored after attaching so that a player set later through setMediaPlayer also
            // receives it.
            AspectVideoView.this.surface = surface;
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // The listener hears of the loss while the player still holds the surface.
            VideoSurfaceListener listener = getListener();
            if (listener != null) {
                listener.onSurfaceDestroyed();
            }
            // The player lets go of the surface before it is released; returning true lets the
            // TextureView release the SurfaceTexture, and the next availability brings a new one.
            attachSurface(null);
            releaseSurface();
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            TextureListenerDefaults.onSurfaceTextureSizeChanged(this, surfaceTexture, width, height);
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            TextureListenerDefaults.onSurfaceTextureUpdated(this, surfaceTexture);
        }
    }

    private final class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {

        @Override
        public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
            // Runs on each player size change; for example, 1280x720 gives 1.78 and 720x1280 gives
            // 0.5625.
            setVideoAspectRatio((float) width / height);
        }
    }
}
