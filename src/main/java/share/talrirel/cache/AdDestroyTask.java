/*
 * Wraps a destroy call on a G instance as a runnable. run passes the task to
 * SafeRunnables.runSafely, onRun calls destroy, and onThrows forwards any throwable to
 * ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.G;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class AdDestroyTask implements ErrorAwareRunnable {

    public final G ad;

    public AdDestroyTask(G ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        ad.destroy();
    }

    @Override
    public void onThrows(Throwable e) {
        ErrorReporter.reportError(this, e);
    }
}
