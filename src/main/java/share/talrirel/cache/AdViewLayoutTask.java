/*
 * Runnable task that holds an ad view and a layout object and, in onRun, passes both to one static
 * AdView method. run hands the task to SafeRunnables.runSafely, and onThrows forwards a reported
 * failure to ErrorReporter with the task as the source.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;
import io.bidmachine.rendering.internal.view.f;

public final class AdViewLayoutTask implements ErrorAwareRunnable {

    public final AdView view;
    public final f layout;

    public AdViewLayoutTask(AdView view, f layout) {
        this.view = view;
        this.layout = layout;
    }

    @Override
    public final void onRun() {
        AdView.స(view, layout);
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
