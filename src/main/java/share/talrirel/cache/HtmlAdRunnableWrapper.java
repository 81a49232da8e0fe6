/*
 * Wraps one call on an html ad object as an ErrorAwareRunnable. run goes through
 * SafeRunnables.runSafely, which calls onRun, and any Throwable is passed to ErrorReporter through
 * onThrows.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.html.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class HtmlAdRunnableWrapper implements ErrorAwareRunnable {

    public final a htmlAd;

    public HtmlAdRunnableWrapper(a htmlAd) {
        this.htmlAd = htmlAd;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public void onRun() {
        a.ቮ(htmlAd);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
