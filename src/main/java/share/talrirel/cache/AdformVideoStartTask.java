/*
 * Wraps one static call on the video class, passing the held view, in a task whose run goes
 * through SafeRunnables.runSafely, so anything thrown in onRun is handed to onThrows and reported
 * through ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class AdformVideoStartTask implements ErrorAwareRunnable {

    public final a videoView;

    public AdformVideoStartTask(a videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onRun() {
        a.ቼ(videoView);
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
