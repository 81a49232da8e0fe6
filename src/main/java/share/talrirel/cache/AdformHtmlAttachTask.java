package share.talrirel.cache;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.adform.html.a;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;

/**
 * Task carrying an html object and its container; onRun passes both to one static call, run
 * delegates to SafeRunnables.
 */
public final class AdformHtmlAttachTask implements ErrorAwareRunnable {

    public final a html;
    public final ViewGroup container;

    public AdformHtmlAttachTask(a html, ViewGroup container) {
        this.html = html;
        this.container = container;
    }

    @Override
    public final void onRun() {
        a.ਗ(html, container);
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
