// Relocated androidx.media3 ExoPlayer: hands every call and listener callback on to androidx.media3's ExoPlayer.
package io.bidmachine.media3.exoplayer;

import android.content.Context;
import android.view.SurfaceView;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;

/**
 * Unlike media3, where ExoPlayer is an interface extending Player, this is a final class around
 * one media3 player, with fewer methods, among them no removeListener.
 */
public final class ExoPlayer implements Player {

    public final androidx.media3.exoplayer.ExoPlayer media3;

    private ExoPlayer(androidx.media3.exoplayer.ExoPlayer media3) {
        this.media3 = media3;
    }

    public void addListener(Player.Listener listener) {
        // Each call wraps the listener in a new media3 adapter that forwards only these five
        // callbacks, and with no removeListener here it stays attached until release.
        media3.addListener(new androidx.media3.common.Player.Listener() {
            @Override
            public void onPlayerError(androidx.media3.common.PlaybackException error) {
                listener.onPlayerError(new PlaybackException(error));
            }

            @Override
            public void onPositionDiscontinuity(androidx.media3.common.Player.PositionInfo oldPosition,
                                                androidx.media3.common.Player.PositionInfo newPosition,
                                                int reason) {
                // Only positionMs is kept; media3's PositionInfo also carries the media item
                // index, content position and ad indices, which are dropped here.
                listener.onPositionDiscontinuity(new PositionInfo(oldPosition.positionMs),
                        new PositionInfo(newPosition.positionMs), reason);
            }

            @Override
            public void onVolumeChanged(float volume) {
                listener.onVolumeChanged(volume);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                listener.onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                listener.onPlaybackStateChanged(playbackState);
            }
        });
    }

    public void setMediaItem(MediaItem mediaItem) {
        media3.setMediaItem(mediaItem.media3);
    }

    public void prepare() {
        media3.prepare();
    }

    public void play() {
        media3.play();
    }

    public void pause() {
        media3.pause();
    }

    public void stop() {
        media3.stop();
    }

    public void release() {
        media3.release();
    }

    public void seekTo(long positionMs) {
        media3.seekTo(positionMs);
    }

    public float getVolume() {
        return media3.getVolume();
    }

    public void setVolume(float volume) {
        media3.setVolume(volume);
    }

    public long getCurrentPosition() {
        return media3.getCurrentPosition();
    }

    public long getDuration() {
        return media3.getDuration();
    }

    public boolean isPlaying() {
        return media3.isPlaying();
    }

    public int getPlaybackState() {
        return media3.getPlaybackState();
    }

    @Override
    public void setVideoSurfaceView(SurfaceView surfaceView) {
        media3.setVideoSurfaceView(surfaceView);
    }

    @Override
    public void clearVideoSurfaceView(SurfaceView surfaceView) {
        media3.clearVideoSurfaceView(surfaceView);
    }

    public static final class Builder {

        private final androidx.media3.exoplayer.ExoPlayer.Builder builder;

        public Builder(Context context) {
            builder = new androidx.media3.exoplayer.ExoPlayer.Builder(context);
        }

        public Builder setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
            builder.setAudioAttributes(audioAttributes.media3, handleAudioFocus);
            return this;
        }

        public ExoPlayer build() {
            return new ExoPlayer(builder.build());
        }
    }
}
