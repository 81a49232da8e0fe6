/*
 * Static method receiving a runnable and a throwable; its body does nothing with either.
 */
package share.talrirel.cache;

import io.bidmachine.utils.SimpleSafeRunnable;

public abstract class SafeRunnableErrorHandler {
    public static void handleError(SimpleSafeRunnable safeRunnable, Throwable th) {
    }
}
