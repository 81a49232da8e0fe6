package share.talrirel.cache;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

/**
 * Wraps one full-screen ad call as a task. run hands the task to SafeRunnables, and onThrows
 * forwards any failure to ErrorReporter.
 */
public final class FullScreenAdRunnable implements ErrorAwareRunnable {

    public final FullScreenAd fullScreenAd;

    public FullScreenAdRunnable(FullScreenAd fullScreenAd) {
        this.fullScreenAd = fullScreenAd;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public void onRun() {
        FullScreenAd.ሟ(fullScreenAd);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
