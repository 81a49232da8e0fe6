/*
 * Fixes a FullScreenAd, a SystemComponent and ClickData at construction so that FullScreenAd.స can
 * later be called with those three from onRun. run goes through SafeRunnables.runSafely, and
 * onThrows reports this task with the throwable to ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;
import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.util.SystemComponent;

public final class FullScreenClickTask implements ErrorAwareRunnable {

    public final FullScreenAd ad;
    public final SystemComponent component;
    public final ClickData clickData;

    /**
     * Stores the three references as given, with no null checks.
     */
    public FullScreenClickTask(FullScreenAd ad, SystemComponent component, ClickData clickData) {
        this.ad = ad;
        this.component = component;
        this.clickData = clickData;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        FullScreenAd.స(ad, component, clickData);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
