package share.talrirel.cache;

import io.bidmachine.rendering.internal.s;
import io.bidmachine.rendering.internal.t;

public abstract class ErrorReporter {

    /**
     * The task argument is ignored. Only the throwable is passed on to t.b.
     */
    public static void reportError(s task, Throwable throwable) {
        t.b(throwable);
    }
}
