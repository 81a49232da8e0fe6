/*
 * Has two static routes: post queues a Runnable on ThreadPools.backgroundExecutor, and execute
 * posts a call of the callback to ThreadPools.mainHandler.
 */
package share.talrirel.cache;

/** Runs work off the main thread on the background pool, or hands a Callback to the main thread. */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void post(Runnable runnable) {
        ThreadPools.backgroundExecutor.execute(runnable);
    }

    /** Runs the callback on the main thread; nothing has failed, so its onError gets null. */
    public static void execute(final Callback callback) {
        // Returns at once. The callback always runs later through the handler, never inline on the
        // caller's stack, even when the caller is on the main thread.
        ThreadPools.mainHandler.post(() -> callback.onError(null));
    }

    public abstract static class Callback {
        /** Runs on the main thread; e is the failure, if any. */
        public abstract void onError(Exception e);
    }
}
