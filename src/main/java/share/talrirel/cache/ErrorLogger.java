/*
 * Logs a task's throwable as a warning through the bidmachine Logger.
 */
package share.talrirel.cache;

import io.bidmachine.core.Logger;
import io.bidmachine.internal.p;

public abstract class ErrorLogger {

    public static void logError(p task, Throwable throwable) {
        Logger.w(throwable);
    }
}
