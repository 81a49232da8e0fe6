/*
 * Packages a FullScreenAd with a BrokenCreativeEvent so that FullScreenAd.ಶ can later be called
 * with exactly that pair from onRun; run routes through SafeRunnables.runSafely, and onThrows
 * hands any throwable plus this task to ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;
import io.bidmachine.rendering.model.BrokenCreativeEvent;

public final class BrokenCreativeTask implements ErrorAwareRunnable {

    public final FullScreenAd ad;
    public final BrokenCreativeEvent event;

    public BrokenCreativeTask(FullScreenAd ad, BrokenCreativeEvent event) {
        this.ad = ad;
        this.event = event;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        FullScreenAd.ಶ(ad, event);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
