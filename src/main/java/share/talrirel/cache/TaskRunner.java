package share.talrirel.cache;

/**
 * Runs work off the main thread on the background pool; a Callback's onError then runs on the
 * main thread with what its execute threw, or null.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void post(Runnable runnable) {
        ThreadPools.backgroundExecutor.execute(runnable);
    }

    public static void execute(final Callback callback) {
        post(() -> {
            Exception error = null;
            try {
                callback.execute();
            } catch (Exception e) {
                error = e;
            }
            final Exception result = error;
            ThreadPools.mainHandler.post(() -> callback.onError(result));
        });
    }

    public abstract static class Callback {
        /** The background part; none by default. */
        public void execute() throws Exception {
        }

        /** The main-thread part, run after execute; e is its failure, or null. */
        public abstract void onError(Exception e);
    }
}
