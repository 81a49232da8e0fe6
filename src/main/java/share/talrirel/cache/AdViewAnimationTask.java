package share.talrirel.cache;

import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.internal.s;
import io.bidmachine.rendering.model.animation.AnimationParams;

/**
 * Bundles an AdView, its animation parameters and an AnimationCallback. All three go unchanged to
 * AdView.ᄛ when run.
 */
public final class AdViewAnimationTask implements s {

    public final AdView view;
    public final AnimationParams params;
    public final AnimationCallback callback;

    public AdViewAnimationTask(AdView view, AnimationParams params, AnimationCallback callback) {
        this.view = view;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    public final void onRun() {
        AdView.ᄛ(view, params, callback);
    }

    @Override
    public void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
