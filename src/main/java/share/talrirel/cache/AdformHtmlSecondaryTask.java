/*
 * Same shape as AdformHtmlPrimaryTask, except that onRun calls a.щ on the held instance instead of
 * a.ݦ, with errors still forwarded to ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.html.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class AdformHtmlSecondaryTask implements ErrorAwareRunnable {

    public final a htmlAd;

    public AdformHtmlSecondaryTask(a htmlAd) {
        this.htmlAd = htmlAd;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        a.щ(htmlAd);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
