/*
 * Wraps one rendering call as a deferred task whose three inputs are fixed at construction, so it
 * can be queued now and run later.
 */
package share.talrirel.cache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.ErrorAwareRunnable;
import io.bidmachine.rendering.model.animation.AnimationParams;

/**
 * Bundles an AdView, its animation parameters and a completion callback. All three go unchanged to
 * AdView.ᄛ when run.
 */
public final class AdViewAnimationTask implements ErrorAwareRunnable {

    public final AdView view;
    public final AnimationParams params;
    public final Function0<Unit> callback;

    public AdViewAnimationTask(AdView view, AnimationParams params, Function0<Unit> callback) {
        this.view = view;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Hands this task to SafeRunnables.runSafely instead of calling onRun directly.
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        AdView.ᄛ(view, params, callback);
    }

    @Override
    public void onThrows(Throwable throwable) {
        // Forwards this task together with the throwable to ErrorReporter.reportError.
        ErrorReporter.reportError(this, throwable);
    }
}
