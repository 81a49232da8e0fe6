/*
 * Wraps a call to a static method of a on a stored target as an ErrorAwareRunnable. run hands the
 * task to SafeRunnables.runSafely instead of calling onRun directly, and onThrows passes any
 * throwable with this task to ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.html.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class HtmlStopTask implements ErrorAwareRunnable {
    public final a target;

    public HtmlStopTask(a target) {
        this.target = target;
    }

    @Override
    public final void onRun() {
        a.ࠚ(this.target);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }
}
