/*
 * Holds a shared background thread pool and a main-looper Handler, both created at class
 * initialization.
 */
package share.talrirel.cache;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder {

  public static final ThreadPoolExecutor executor = createExecutor();
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  private static ThreadPoolExecutor createExecutor() {
    ThreadFactory threadFactory = new CountingThreadFactory();
    DiscardingRejectionHandler discardingHandler = new DiscardingRejectionHandler();
    BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(5);
    // Tasks start the core thread first, then fill the 5-slot queue, then start a second thread;
    // with both threads busy and the queue full, an eighth task goes to discardingHandler.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(
        1,
        2,
        30L,
        TimeUnit.SECONDS,
        queue,
        threadFactory,
        discardingHandler
    );
    // Idle threads, the core one included, exit after 30 s.
    executor.allowCoreThreadTimeOut(true);
    return executor;
  }
}
