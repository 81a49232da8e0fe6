/*
 * Media3 ExoPlayer implementation of the BasePlayer hooks. Each abstract operation maps directly
 * onto one ExoPlayer call, and getView returns a PlayerView with its controls hidden. Engine
 * events flow back into BasePlayer through ExoPlayerListener. The ready state calls
 * onPlayerStarted and the ended state calls finish. Playing changes toggle tracking and audio
 * focus, volume changes feed mute detection, and errors go through handleThrowable.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.C;
import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.ui.PlayerView;
import io.bidmachine.rendering.internal.adform.video.player.BasePlayer;

public final class ExoVideoPlayer extends BasePlayer {

    private final ExoPlayer exoPlayer;
    private final PlayerView playerView;

    public ExoVideoPlayer(@NonNull Context context) {
        super(context);
        // The false argument keeps ExoPlayer from handling audio focus itself; BasePlayer's
        // AudioFocusManager handles it through onStarted and onEnded.
        this.exoPlayer = new ExoPlayer.Builder(context)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                        .build(), false)
                .build();
        // Registered at construction, before any media item is set, so every state change is seen.
        this.exoPlayer.addListener(new ExoPlayerListener());

        // View
        this.playerView = new PlayerView(context);
        this.playerView.setPlayer(exoPlayer);
        // Hides the built-in playback controls.
        this.playerView.setUseController(false);
    }

    @Override
    public float readVolume() {
        return exoPlayer.getVolume();
    }

    @Override
    public boolean isPlayerReady() {
        // Only STATE_READY counts, so idle, buffering and ended states make BasePlayer re-prepare
        // when play is called.
        return exoPlayer.getPlaybackState() == Player.STATE_READY;
    }

    @Override
    public void doPrepare() {
        exoPlayer.prepare();
    }

    @Override
    public void doPlay() {
        exoPlayer.play();
    }

    @Override
    public void doPause() {
        exoPlayer.pause();
    }

    @Override
    public void doStop() {
        exoPlayer.stop();
    }

    @NonNull
    @Override
    public View getView() {
        return playerView;
    }

    @Override
    public void destroy() {
        // Base teardown clears the listener first, so any callbacks during the engine release
        // reach no PlaybackListener.
        super.destroy();
        exoPlayer.release();
        // Unlink the player from the view.
        playerView.setPlayer(null);
    }

    @Override
    public void seekTo(long time) {
        exoPlayer.seekTo(time);
    }

    @Override
    public void setVolume(float volume) {
        exoPlayer.setVolume(volume);
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public boolean isPlayingNow() {
        return exoPlayer.isPlaying();
    }

    @Override
    public long getDurationMs() {
        // Returns the negative C.TIME_UNSET while the duration is unknown, which keeps milestone
        // checks off.
        return exoPlayer.getDuration();
    }

    @Override
    public void loadMediaItem(@NonNull Uri videoUri) {
        final MediaItem mediaItem = new MediaItem.Builder()
                .setUri(videoUri)
                .build();
        exoPlayer.setMediaItem(mediaItem);
    }

    public final class ExoPlayerListener implements Player.Listener {

        @Override
        public void onPlayerError(@NonNull PlaybackException playbackException) {
            handleThrowable(playbackException);
        }

        @Override
        public void onPositionDiscontinuity(
                @NonNull Player.PositionInfo oldPosition,
                @NonNull Player.PositionInfo newPosition,
                int newReason) {
            // Seeks and other jumps report their target position at once rather than waiting for
            // the next tracker tick.
            notifyPosition(newPosition.positionMs);
        }

        @Override
        public void onVolumeChanged(float volume) {
            applyVolume(volume);
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Playing resumes audio focus and tracking; not playing pauses both and reports
            // onPaused.
            if (isPlaying) {
                onPlayerResumed();
            } else {
                onPlayerPaused();
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            switch (playbackState) {
                case Player.STATE_ENDED:
                    // Natural end completes the session; if the fourth milestone already called
                    // finish, this call does nothing.
                    finish();
                    break;
                case Player.STATE_READY:
                    // The ready state can arrive more than once; onPlayerStarted re-reads the
                    // duration each time, while the deferred start runs only when pending and
                    // onReady runs only the first time.
                    onPlayerStarted();
                    break;
                default:
                    break;
            }
        }

    }

}
