/*
 * Runnable task wrapping one full-screen ad. Its run hands the task to SafeRunnables.runSafely,
 * and its onRun passes the ad to a static FullScreenAd method. Its onThrows reports any throwable,
 * with the task, through ErrorReporter.
 */
package share.talrirel.cache;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class FullScreenAdTask implements ErrorAwareRunnable {

    public final FullScreenAd ad;

    public FullScreenAdTask(@NonNull FullScreenAd ad) {
        this.ad = ad;
    }

    @Override
    public final void onRun() {
        FullScreenAd.ቮ(this.ad);
    }

    @Override
    public void onThrows(@NonNull Throwable th) {
        ErrorReporter.reportError(this, th);
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }
}
