/*
 * Runs a SafeRunnable's onRun and passes any Throwable to its onThrows. A second Throwable thrown
 * from onThrows is swallowed, so runSafely never throws.
 */
package share.talrirel.cache;

import io.bidmachine.util.SafeRunnable;

public abstract class SafeRunner {
    public static void runSafely(SafeRunnable safeRunnable) {
        try {
            safeRunnable.onRun();
        } catch (Throwable throwable) {
            try {
                safeRunnable.onThrows(throwable);
            } catch (Throwable throwable1) {
            }
        }
    }
}
