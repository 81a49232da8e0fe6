/*
 * Runnable that, when run, passes its video object and Integer to a static method of class a.
 * Execution goes through SafeRunnables.runSafely, and any throwable received in onThrows is
 * reported to ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class VideoIntegerTask implements ErrorAwareRunnable {

    public final a videoAd;
    public final Integer index;

    public VideoIntegerTask(a videoAd, Integer index) {
        this.videoAd = videoAd;
        // index is a boxed Integer that may be null, and it is passed on as is.
        this.index = index;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        a.ׯ(videoAd, index);
    }

    @Override
    public void onThrows(Throwable e) {
        ErrorReporter.reportError(this, e);
    }
}
