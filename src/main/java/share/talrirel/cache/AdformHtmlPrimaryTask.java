/*
 * Holds one a instance so that the static a.ݦ call on it can be deferred; run goes through
 * SafeRunnables.runSafely, and onThrows forwards errors to ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.html.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class AdformHtmlPrimaryTask implements ErrorAwareRunnable {

    public final a htmlAd;

    public AdformHtmlPrimaryTask(a htmlAd) {
        this.htmlAd = htmlAd;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        a.ݦ(htmlAd);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
