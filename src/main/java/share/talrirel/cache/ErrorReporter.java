package share.talrirel.cache;

import io.bidmachine.rendering.internal.ErrorAwareRunnable;
import io.bidmachine.rendering.internal.ErrorLogger;

public abstract class ErrorReporter {

    /**
     * The task argument is ignored. Only the throwable is passed on to ErrorLogger.log.
     */
    public static void reportError(ErrorAwareRunnable task, Throwable throwable) {
        ErrorLogger.log(throwable);
    }
}
