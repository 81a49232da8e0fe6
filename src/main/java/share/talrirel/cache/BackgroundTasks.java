/*
 * Passes each Runnable straight to ThreadPools.backgroundExecutor and returns without waiting for
 * it.
 */
package share.talrirel.cache;

/** Runs short jobs off the main thread, one at a time, on the app's background pool. */
public final class BackgroundTasks {
    private BackgroundTasks() {
    }

    public static void execute(Runnable runnable) {
        ThreadPools.backgroundExecutor.execute(runnable);
    }
}
