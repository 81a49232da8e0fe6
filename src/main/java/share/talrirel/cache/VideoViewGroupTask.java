/*
 * Runnable that passes its video object and a ViewGroup container to a static method of class a
 * when run. Execution goes through SafeRunnables.runSafely, and throwables received in onThrows
 * are reported to ErrorReporter.
 */
package share.talrirel.cache;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class VideoViewGroupTask implements ErrorAwareRunnable {

    public final a videoAd;
    public final ViewGroup container;

    public VideoViewGroupTask(a videoAd, ViewGroup container) {
        this.videoAd = videoAd;
        // The container is stored as given and is not null-checked here.
        this.container = container;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        a.Ѡ(videoAd, container);
    }

    @Override
    public void onThrows(Throwable t) {
        ErrorReporter.reportError(this, t);
    }
}
