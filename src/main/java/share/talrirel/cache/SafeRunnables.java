/*
 * Runs an action's onRun and routes any Throwable to its onThrows; a throw from onThrows itself is
 * caught and dropped, so runSafely never lets one escape.
 */
package share.talrirel.cache;

import kotlin.jvm.internal.Intrinsics;
import io.bidmachine.util.SafeRunnable;

public abstract class SafeRunnables {

    public static void runSafely(SafeRunnable action) {
        try {
            action.onRun();
        } catch (Throwable t) {
            try {
                action.onThrows(t);
            } catch (Throwable inner) {
                // swallow
            }
        }
    }

    public static void handleThrows(SafeRunnable action, Throwable throwable) {
        Intrinsics.checkNotNull(throwable, "throwable");
    }
}
