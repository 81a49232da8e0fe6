package share.talrirel.cache;

import io.bidmachine.rendering.internal.adform.html.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

/**
 * Task wrapping one call on the held html object; run delegates to SafeRunnables, errors to
 * ErrorReporter.
 */
public final class AdformHtmlTask2 implements ErrorAwareRunnable {

    public final a html;

    public AdformHtmlTask2(a html) {
        this.html = html;
    }

    @Override
    public final void onRun() {
        a.ׯ(html);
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
