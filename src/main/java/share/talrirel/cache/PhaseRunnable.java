/*
 * Holds a b controller and AdPhaseParams so the pair can run later: run hands this object to
 * SafeRunnables.runSafely, onRun passes both fields to a static method of b, and onThrows forwards
 * throwables to ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.controller.b;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;
import io.bidmachine.rendering.model.AdPhaseParams;

public final class PhaseRunnable implements ErrorAwareRunnable {

    public final b controller;
    public final AdPhaseParams params;

    public PhaseRunnable(b controller, AdPhaseParams params) {
        this.controller = controller;
        this.params = params;
    }

    @Override
    public final void onRun() {
        b.Ⴡ(controller, params);
    }

    @Override
    public void onThrows(Throwable th) {
        ErrorReporter.reportError(this, th);
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }
}
