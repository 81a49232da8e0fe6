// Stand-in for the ad SDK's error-aware task: a Runnable whose step runs safely and whose failure is reported.
package io.bidmachine.rendering.internal;

import io.bidmachine.util.SafeRunnable;
import share.talrirel.cache.ErrorReporter;
import share.talrirel.cache.SafeRunnables;

public interface ErrorAwareRunnable extends Runnable, SafeRunnable {

    @Override
    default void run() {
        SafeRunnables.runSafely(this);
    }

    @Override
    default void onThrows(Throwable throwable) {
        ErrorReporter.reportError(this, throwable);
    }
}
