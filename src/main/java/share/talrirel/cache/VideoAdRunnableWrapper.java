package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

/**
 * Wraps one video ad call as a task. run goes through SafeRunnables, and failures in onRun reach
 * ErrorReporter.
 */
public final class VideoAdRunnableWrapper implements ErrorAwareRunnable {

    public final a videoAd;

    public VideoAdRunnableWrapper(a videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public void onRun() {
        a.ݦ(videoAd);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
