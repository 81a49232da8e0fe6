/*
 * Captures one AdView so that AdView.ࠚ can be called on it later from onRun; run goes through
 * SafeRunnables.runSafely, and onThrows passes any throwable with this task to ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class AdViewTask2 implements ErrorAwareRunnable {

    public final AdView view;

    public AdViewTask2(AdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        AdView.ࠚ(view);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
