/*
 * Wraps one static call on the html view class, passing the held view, in a task whose run goes
 * through SafeRunnables.runSafely so any throw reaches onThrows and ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.html.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class AdformHtmlTask implements ErrorAwareRunnable {

    public final a htmlView;

    public AdformHtmlTask(a htmlView) {
        this.htmlView = htmlView;
    }

    @Override
    public final void onRun() {
        a.ቼ(htmlView);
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
