/*
 * Serves as a ThreadPoolExecutor's rejection policy; unlike the default abort policy, a saturated
 * or shut-down pool raises no RejectedExecutionException.
 */
package share.talrirel.cache;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardingRejectionHandler implements RejectedExecutionHandler {
    // Rejected tasks are silently dropped.
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
    }
}
