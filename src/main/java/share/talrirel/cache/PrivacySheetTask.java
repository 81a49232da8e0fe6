/*
 * Deferred call that, in onRun, hands a full-screen ad and its privacy sheet parameters to one
 * static FullScreenAd method. run goes through SafeRunnables.runSafely, and onThrows reports a
 * failure to ErrorReporter with this task as the source.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;
import io.bidmachine.rendering.model.PrivacySheetParams;

public final class PrivacySheetTask implements ErrorAwareRunnable {

    public final FullScreenAd ad;
    public final PrivacySheetParams params;

    public PrivacySheetTask(FullScreenAd fullScreenAd, PrivacySheetParams params) {
        this.ad = fullScreenAd;
        this.params = params;
    }

    @Override
    public final void onRun() {
        FullScreenAd.щ(ad, params);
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
