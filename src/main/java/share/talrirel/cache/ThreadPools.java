/*
 * Shares two process-wide handles: a single-thread background executor and a Handler that posts to
 * the main looper.
 */
package share.talrirel.cache;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    /**
     * A core size of 0 with an unbounded queue means at most one worker thread. It starts when
     * work arrives and ends after 30 idle seconds, and queued tasks run in order.
     */
    public static final ThreadPoolExecutor backgroundExecutor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory());
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
