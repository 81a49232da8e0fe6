/*
 * Runnable that hands its video object to a static method of class a when run, and forwards any
 * throwable received in onThrows to ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class VideoRunnableTask implements ErrorAwareRunnable {

    public final a videoAd;

    public VideoRunnableTask(a videoAd) {
        this.videoAd = videoAd;
    }

    @Override
    public void run() {
        // Execution is wrapped by SafeRunnables rather than calling onRun directly.
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        // videoAd is final and set once in the constructor, so every run acts on the same object.
        a.Ⴡ(videoAd);
    }

    @Override
    public void onThrows(Throwable e) {
        ErrorReporter.reportError(this, e);
    }
}
