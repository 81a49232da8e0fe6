/*
 * Wraps one static call on the video class that takes the held player and position together, in a
 * task whose run goes through SafeRunnables.runSafely, so anything thrown in onRun goes to
 * onThrows and is reported through ErrorReporter.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.video.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

public final class AdformVideoTask implements ErrorAwareRunnable {

    public final a player;
    public final Integer position;

    public AdformVideoTask(a player, Integer position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public final void onRun() {
        a.ਗ(player, position);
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
