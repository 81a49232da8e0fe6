/*
 * Captures one FullScreenAd so that FullScreenAd.ࠚ can be called on it later from onRun; run goes
 * through SafeRunnables.runSafely, and onThrows forwards throwables to ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class FullScreenTask implements ErrorAwareRunnable {

    public final FullScreenAd ad;

    public FullScreenTask(FullScreenAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        FullScreenAd.ࠚ(ad);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
