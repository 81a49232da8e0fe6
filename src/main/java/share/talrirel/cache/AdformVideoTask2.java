/*
 * Deferred action on a single video object: run goes through SafeRunnables.runSafely instead of
 * calling onRun itself, and onRun passes the stored object to one static method.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

/**
 * Task holding one video object; onThrows forwards any reported failure to ErrorReporter.reportError.
 */
public final class AdformVideoTask2 implements ErrorAwareRunnable {

    /**
     * Set once in the constructor and never checked for null.
     */
    public final a video;

    public AdformVideoTask2(a video) {
        this.video = video;
    }

    @Override
    public final void onRun() {
        a.స(video);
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
