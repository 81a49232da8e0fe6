/*
 * Blocks the caller until every task already submitted to the executor has finished.
 */
package share.talrirel.cache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Closes an executor: no new tasks, then waits for the running ones. An interrupt stops them at once and is kept.
 */
public final class ExecutorCloser {
    private ExecutorCloser() {
    }

    public static void close(ExecutorService executor) {
        executor.shutdown();
        try {
            // Waits in one-day slices, so only termination or an interrupt ends the loop; a long
            // run never times out.
            while (!executor.awaitTermination(1L, TimeUnit.DAYS)) {
                // keep waiting
            }
        } catch (InterruptedException e) {
            // Cancels the tasks still running, then restores the interrupt flag that
            // awaitTermination cleared, so callers further up still see it.
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
