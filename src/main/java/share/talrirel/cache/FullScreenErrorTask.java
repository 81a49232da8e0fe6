/*
 * Runnable that holds a full-screen ad and an error and, in onRun, passes both to one static
 * FullScreenAd method. run delegates to SafeRunnables.runSafely, and onThrows sends a failure to
 * ErrorReporter with this task as the source.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class FullScreenErrorTask implements ErrorAwareRunnable {

    public final FullScreenAd ad;
    public final io.bidmachine.util.Error error;

    public FullScreenErrorTask(FullScreenAd ad, io.bidmachine.util.Error error) {
        this.ad = ad;
        this.error = error;
    }

    @Override
    public final void onRun() {
        FullScreenAd.Ѡ(ad, error);
    }

    @Override
    public void onThrows(Throwable e) {
        ErrorReporter.reportError(this, e);
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }
}
