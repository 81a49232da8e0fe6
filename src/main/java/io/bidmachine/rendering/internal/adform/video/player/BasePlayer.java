/*
 * Shared playback core for a video player. Subclasses supply the engine operations through
 * abstract hooks such as doPlay, doPause and seekTo, which are reached through thin wrapper
 * methods. The base class keeps playback state in atomic flags and forwards events to one optional
 * PlaybackListener. Engine callbacks enter through onPlayerStarted, onPlayerPaused,
 * onPlayerResumed, applyVolume, notifyPosition and handleThrowable. A UI-thread ProgressTracker
 * polls every 16 ms while active and fires start, quartile and completion milestones. Once finish
 * sets the released flag, every listener notification except onReady is suppressed until reset
 * clears the flag.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.ErrorAwareRunnable;
import io.bidmachine.rendering.utils.UiUtils;
import io.bidmachine.util.AudioFocusManager;
import io.bidmachine.util.Error;
import io.bidmachine.util.ErrorKt;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import share.talrirel.cache.ErrorReporter;
import share.talrirel.cache.SafeRunnables;

public abstract class BasePlayer implements VideoPlayer {

    public static final Companion Companion = new Companion();

    /**
     * Polling period in milliseconds for the progress tracker's repost, roughly 60 checks per
     * second.
     */
    private static final long TRACKING_INTERVAL = 16L;

    private final ProgressTracker progressTracker = new ProgressTracker(TRACKING_INTERVAL);
    private final AudioFocusManager audioFocusManager;

    /**
     * Set once by markStarted so onReady is delivered at most once per instance; reset does not
     * clear it.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final AtomicBoolean muted = new AtomicBoolean(false); // Unmuted by default
    /**
     * True while a start request waits for the engine to become ready; onPlayerStarted consumes it
     * and resumes from savedPosition.
     */
    private final AtomicBoolean resumePending = new AtomicBoolean(false);
    /**
     * Terminal flag set by finish; it gates listener callbacks, tracking and play's start
     * position, and only reset clears it.
     */
    private final AtomicBoolean released = new AtomicBoolean(false);
    /**
     * Last reported position, starting at -1 so that a first position of 0 is still delivered.
     */
    private final AtomicLong lastPositionMs = new AtomicLong(-1);

    @Nullable
    private PlaybackListener listener;
    @Nullable
    private Uri videoUri;
    /**
     * Position to resume from after re-preparing; written by pause and by resumePlayback when a
     * start position is given.
     */
    private long savedPosition;
    /**
     * Engine duration, -1 until refreshDuration reads it on the ready state; checkMilestones does
     * nothing while it is not positive.
     */
    private long duration = -1L;
    /**
     * Set by play and never cleared in this class; it decides whether handleError escalates to
     * fatal and whether resumeIfNeeded acts.
     */
    private volatile boolean playRequested;

    public BasePlayer(@NonNull Context context) {
        this.audioFocusManager = new AudioFocusManager(context);

    }

    /**
     * Returns null instead of propagating when the engine throws; callers treat null as no
     * position.
     */
    public @Nullable Long getCurrentPositionSafe() {
        try {
            return getPosition();
        } catch (Exception ignored) {
            return null;
        }
    }

    public abstract long getCurrentPosition();

    @Override
    public long getDuration() {
        return duration;
    }

    /**
     * Plays if the player is ready; otherwise marks playback as pending and re-prepares it.
     */
    private void startPlayback(Long fromPosition) {
        boolean isReady = isReadySafe();
        // Ready means play now with nothing pending; not ready defers the start to
        // onPlayerStarted.
        resumePending.set(!isReady);
        resumePlayback(isReady, fromPosition);
    }

    /**
     * When ready, it optionally seeks and then plays; otherwise it stops, reloads the stored URI
     * and prepares so the engine reports ready again. Exceptions go to handleThrowable, which is
     * fatal once play was requested.
     */
    private void resumePlayback(boolean isReady, Long fromPosition) {
        try {
            // Stored first so that a deferred start in onPlayerStarted seeks to the same point.
            if (fromPosition != null) {
                savedPosition = fromPosition;
            }
            if (isReady) {
                if (fromPosition != null) {
                    seekInternal(fromPosition);
                }
                playPlayer();
            } else {
                stopInternal();
                if (videoUri != null) {
                    loadVideo(videoUri);
                }
                prepareInternal();
            }
        } catch (Exception e) {
            handleThrowable(e);
        }
    }

    public boolean isPlayingSafe() {
        try {
            return isPlayingRaw();
        } catch (Exception ignored) {
            return false;
        }
    }

    public boolean isReadySafe() {
        try {
            return isReadyRaw();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Like the other notify methods, it reads the listener once into a local so a concurrent
     * setListener(null) cannot clear it between the check and the call, and it stays silent after
     * release.
     */
    public void notifyPaused() {
        if (!released.get()) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onPaused(this);
            }
        }
    }

    public void notifySkipped() {
        if (!released.get()) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onSkipped(this);
            }
        }
    }

    public void notifyResume() {
        if (!released.get()) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onResumed(this);
            }
        }
    }

    /**
     * Fires onReady only on the first call, and unlike the other notifications it is not gated by
     * released.
     */
    public void markStarted() {
        if (started.compareAndSet(false, true)) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onReady(this);
            }
        }
    }

    /**
     * Acts only on the false-to-true change of released, so the audio focus release and
     * onCompleted happen once until reset. It is reached from the fourth milestone, the engine's
     * end state or a fatal error.
     */
    public void finish() {
        if (released.compareAndSet(false, true)) {
            audioFocusManager.release();
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onCompleted(this);
            }
        }
    }

    public void notifyFirstQuartile() {
        if (!released.get()) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onFirstQuartile(this);
            }
        }
    }

    public void notifyMidpoint() {
        if (!released.get()) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onMidpoint(this);
            }
        }
    }

    public void notifyStart() {
        if (!released.get()) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onPlaybackStarted(this);
            }
        }
    }

    public void notifyThirdQuartile() {
        if (!released.get()) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onThirdQuartile(this);
            }
        }
    }

    @Override
    public void play() {
        try {
            playRequested = true;
            // When released, the start position is the stored duration; otherwise null leaves the
            // engine's current position.
            startPlayback(released.get() ? getDuration() : null);
        } catch (Exception e) {
            // Any failure here is fatal and ends the session through finish.
            failWith(e);
        }
    }

    @Override
    public void pause() {
        try {
            // Clearing resumePending stops a later ready callback from restarting the playback
            // that this pause just stopped.
            resumePending.set(false);
            pausePlayer();
            // Records the position after pausing so the next re-prepare resumes from here; if this
            // throws, the previous value stays.
            savedPosition = getPosition();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void setVideoUri(@NonNull Uri videoUri) {
        try {
            loadVideo(videoUri);
            // Stored only after the load succeeds, so resumePlayback never reloads a URI that
            // failed.
            this.videoUri = videoUri;
        } catch (Throwable t) {
            reportError(t);
        }
    }

    @Override
    public void prepare() {
        try {
            prepareInternal();
        } catch (Exception e) {
            // Prepare failures are reported as recoverable errors, not fatal ones.
            reportError(e);
        }
    }

    public void startTracking() {
        // No tracking after release, so milestones cannot fire after completion.
        if (released.get()) {
            return;
        }
        progressTracker.start();
    }

    public void stopTracking() {
        progressTracker.cancel();
    }

    @Override
    public void reset() {
        try {
            // Clears the terminal flag and milestones, then starts from 0 ms. If the engine is not
            // ready, this re-prepares, and the seek to 0 happens in onPlayerStarted.
            released.set(false);
            progressTracker.resetMilestones();
            startPlayback(0L);
        } catch (Exception e) {
            failWith(e);
        }
    }

    @Override
    public void resumeIfNeeded() {
        // Acts only after play() and before release: pauses, seeks to the stored duration and
        // reports onSkipped through notifySkipped.
        if (playRequested && !released.get()) {
            pause();
            seekInternal(getDuration());
            notifySkipped();
        }
    }

    @Override
    public void setListener(@Nullable PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        // Drops the listener first so nothing is reported during teardown; a subclass releases its
        // engine afterwards.
        listener = null;
        audioFocusManager.release();
        stopTracking();
    }

    /**
     * When the engine pauses, audio focus is paused and position polling stops until
     * onPlayerResumed.
     */
    public void onPlayerPaused() {
        audioFocusManager.pause();
        notifyPaused();
        stopTracking();
    }

    public void onPlayerResumed() {
        audioFocusManager.resume();
        notifyResume();
        startTracking();
    }

    /**
     * Runs when the engine reports ready. Duration is read first because milestones need it; a
     * deferred start is then completed at savedPosition, and onReady fires only the first time.
     */
    public void onPlayerStarted() {
        refreshDuration();
        // compareAndSet consumes the pending flag, so repeated ready events do not restart
        // playback.
        if (resumePending.compareAndSet(true, false)) {
            resumePlayback(true, savedPosition);
        }
        markStarted();
    }

    @Override
    public void onStarted(@Nullable Integer errorCode) {
        audioFocusManager.request();
        setVolumeSafe(1.0F);
    }

    @Override
    public void onEnded(@Nullable Integer errorCode) {
        audioFocusManager.release();
        setVolumeSafe(0.0F);
    }

    public void reportError(@NonNull Throwable throwable) {
        notifyError(ErrorKt.toError(throwable));
    }

    public void failWith(@NonNull Throwable throwable) {
        notifyFatal(ErrorKt.toError(throwable));
    }

    public void notifyError(@NonNull Error error) {
        if (!released.get()) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onError(this, error);
            }
        }
    }

    /**
     * Error path for engine failures: fatal once play was requested, otherwise reported as
     * recoverable.
     */
    public void handleThrowable(@NonNull Throwable throwable) {
        handleError(ErrorKt.toError(throwable));
    }

    public void notifyFatal(@NonNull Error error) {
        if (released.get()) {
            return;
        }
        PlaybackListener localListener = listener;
        if (localListener != null) {
            localListener.onFatalError(this, error);
        }
        // The listener hears onFatalError first and then onCompleted from finish.
        finish();
    }

    public void handleError(@NonNull Error error) {
        if (playRequested) {
            notifyFatal(error);
        } else {
            notifyError(error);
        }
    }

    public void notifyPosition(@Nullable Long position) {
        // getAndSet stores the new value and returns the old one, so a repeated position such as
        // 1200 followed by 1200 is reported once. The stored value also updates after release.
        if (position != null && lastPositionMs.getAndSet(position) != position) {
            if (!released.get()) {
                PlaybackListener localListener = listener;
                if (localListener != null) {
                    localListener.onPositionChanged(this, position);
                }
            }
        }
    }

    public void notifyVolumeChanged(float volume) {
        if (!released.get()) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onVolumeChanged(this, volume);
            }
        }
    }

    public void notifyMuteChanged(boolean isMuted) {
        if (!released.get()) {
            PlaybackListener localListener = listener;
            if (localListener != null) {
                localListener.onMuteChanged(this, isMuted);
            }
        }
    }

    private void refreshDuration() {
        try {
            // If the engine throws, the previous duration is kept, which is initially -1.
            duration = getDurationRaw();
        } catch (Throwable ignored) {
        }
    }

    public abstract void seekTo(long position);

    public abstract void setVolume(float volume);

    public abstract boolean isPlayerReady();

    public abstract long getDurationMs();

    public abstract void loadMediaItem(@NonNull Uri videoUri);

    public abstract float readVolume();

    public abstract boolean isPlayingNow();

    public abstract void doPlay();

    public abstract void doPause();

    public abstract void doStop();

    public abstract void doPrepare();

    public void seekInternal(long time) {
        try {
            seekPlayer(time);
        } catch (Throwable ignored) {
        }
    }

    public void setVolumeSafe(float volume) {
        try {
            setPlayerVolume(volume);
        } catch (Throwable ignored) {
        }
    }

    public long getPosition() {
        return getCurrentPosition();
    }

    public long getDurationRaw() {
        return getDurationMs();
    }

    public float getVolumeRaw() {
        return readVolume();
    }

    public boolean isPlayingRaw() {
        return isPlayingNow();
    }

    public boolean isReadyRaw() {
        return isPlayerReady();
    }

    public void seekPlayer(long time) {
        seekTo(time);
    }

    public void loadVideo(@NonNull Uri videoUri) {
        loadMediaItem(videoUri);
    }

    public void applyVolume(float volume) {
        updateMuted(volume);
        notifyVolumeChanged(volume);
    }

    public void updateMuted(float volume) {
        // Any non-zero volume counts as unmuted.
        final boolean newMuted = volume == 0f;
        // Invert the value to detect the change
        if (!muted.compareAndSet(!newMuted, newMuted)) {
            return;
        }
        // Reached only on a real change, so onMuteChanged fires once per flip. Starting unmuted, a
        // first volume of 0.5 sends nothing, and repeated zero volumes send one notification.
        notifyMuteChanged(newMuted);
    }

    @Override
    public float getVolume() {
        try {
            return getVolumeRaw();
        } catch (Exception ignored) {
            // Returns 0 when the engine throws.
            return 0;
        }
    }

    public void setPlayerVolume(float volume) {
        setVolume(volume);
    }

    public void pausePlayer() {
        doPause();
    }

    public void playPlayer() {
        doPlay();
    }

    public void stopInternal() {
        doStop();
    }

    public void prepareInternal() {
        doPrepare();
    }

    /**
     * Self-reposting UI-thread poller. Each run checks milestones while playing, reports the
     * position and schedules itself again after intervalMs, until cancel clears active.
     */
    private final class ProgressTracker implements ErrorAwareRunnable {

        private final long intervalMs;
        private final AtomicBoolean active = new AtomicBoolean(false);
        /**
         * Index of the next milestone: 0 is start, 1 to 3 are the quartiles and 4 is completion;
         * values above 4 match no case.
         */
        private final AtomicInteger milestone = new AtomicInteger(0);

        ProgressTracker(long period) {
            this.intervalMs = period;
        }

        @Override
        public void run() {
            SafeRunnables.runSafely(this);
        }

        @Override
        public void onRun() {
            // Reposts itself on the UI thread while tracking is active.
            if (!active.get()) {
                return;
            }
            if (isPlayingSafe()) {
                checkMilestones();
            }
            // Position is reported on every tick while active, whether or not the engine is
            // playing.
            notifyPosition(getCurrentPositionSafe());
            UiUtils.onUiThread(this, intervalMs);
        }

        @Override
        public void onThrows(@NonNull Throwable throwable) {
            ErrorReporter.reportError(this, throwable);
        }

        public void start() {
            // Cancelling first removes any queued run, so start never leaves two polling loops.
            cancel();
            active.set(true);
            UiUtils.onUiThread(this);
        }

        public void cancel() {
            active.set(false);
            UiUtils.cancelOnUiThread(this);
        }

        public void resetMilestones() {
            milestone.set(0);
        }

        public void checkMilestones() {
            final Long currentPosition = getCurrentPositionSafe();
            if (currentPosition != null) {
                long playerPosition = currentPosition;
                long playerDuration = getDuration();

                if (playerDuration > 0) {
                    int checkpoint = milestone.get();
                    // Percent played; for example, 3000 ms of 12000 ms gives 25.0.
                    float playbackProgress = (playerPosition * 100.0F) / playerDuration;
                    float currentQuartile = checkpoint * 25.0F;
                    // A milestone fires once progress is within 1 point below its threshold. With
                    // checkpoint 1 (threshold 25), progress 24.5 passes because 24.5 > 24.
                    // Checkpoint 0 passes on the first playing tick with a non-negative position.
                    if (playbackProgress > currentQuartile - 1) {
                        switch (checkpoint) {
                            case 0:
                                notifyStart();
                                break;
                            case 1:
                                notifyFirstQuartile();
                                break;
                            case 2:
                                notifyMidpoint();
                                break;
                            case 3:
                                notifyThirdQuartile();
                                break;
                            case 4:
                                finish();
                                break;
                        }
                        // Advances one milestone per tick, so a jump from 0 to 60 percent fires
                        // start, first quartile and midpoint on three successive ticks.
                        milestone.incrementAndGet();
                    }
                }
            }
        }

    }

    /**
     * Holds no members and is reachable only through the static Companion instance.
     */
    public static final class Companion {

        private Companion() {
        }

    }

}
