/*
 * Runnable task whose run hands itself to SafeRunnables.runSafely. Its onRun passes the stored
 * controller and ad view to a static AdView method. Its onThrows forwards any throwable it
 * receives, together with the task, to ErrorReporter.
 */
package share.talrirel.cache;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.controller.e;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class AdViewTask implements ErrorAwareRunnable {

    public final AdView adView;
    public final e controller;

    public AdViewTask(@NonNull e controller, @NonNull AdView adView) {
        this.controller = controller;
        this.adView = adView;
    }

    @Override
    public final void onRun() {
        AdView.ׯ(this.controller, this.adView);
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
