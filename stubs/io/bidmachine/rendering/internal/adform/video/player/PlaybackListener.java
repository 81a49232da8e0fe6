// Stand-in for the ad SDK's playback listener: the player's state, progress and error callbacks.
package io.bidmachine.rendering.internal.adform.video.player;

import io.bidmachine.util.Error;

public interface PlaybackListener {

    void onPaused(VideoPlayer player);

    void onSkipped(VideoPlayer player);

    void onResumed(VideoPlayer player);

    void onReady(VideoPlayer player);

    void onCompleted(VideoPlayer player);

    void onFirstQuartile(VideoPlayer player);

    void onMidpoint(VideoPlayer player);

    void onPlaybackStarted(VideoPlayer player);

    void onThirdQuartile(VideoPlayer player);

    void onError(VideoPlayer player, Error error);

    void onFatalError(VideoPlayer player, Error error);

    void onPositionChanged(VideoPlayer player, long positionMs);

    void onVolumeChanged(VideoPlayer player, float volume);

    void onMuteChanged(VideoPlayer player, boolean muted);
}
