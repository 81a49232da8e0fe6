// Relocated androidx.media3 Player: the states, position info and listener callbacks of androidx.media3.common.Player.
package io.bidmachine.media3.common;

import android.view.SurfaceView;

/**
 * Unlike media3, PositionInfo here holds only positionMs, and Listener has just five of media3's
 * callbacks.
 */
public interface Player {

    int STATE_READY = androidx.media3.common.Player.STATE_READY;
    int STATE_ENDED = androidx.media3.common.Player.STATE_ENDED;

    void setVideoSurfaceView(SurfaceView surfaceView);

    void clearVideoSurfaceView(SurfaceView surfaceView);

    final class PositionInfo {

        public final long positionMs;

        public PositionInfo(long positionMs) {
            this.positionMs = positionMs;
        }
    }

    interface Listener {

        default void onPlayerError(PlaybackException error) {
        }

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        }

        default void onVolumeChanged(float volume) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }

        default void onPlaybackStateChanged(int playbackState) {
        }
    }
}
