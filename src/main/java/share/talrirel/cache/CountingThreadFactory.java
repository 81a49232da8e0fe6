/*
 * Names each new thread ConcurrencyUtil# followed by a counter that starts at 1, giving
 * ConcurrencyUtil#1, ConcurrencyUtil#2 and so on.
 */
package share.talrirel.cache;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement on an AtomicInteger keeps the numbers unique when newThread is called from
     * several threads at once.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    public CountingThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ConcurrencyUtil#" + this.threadCounter.getAndIncrement());
    }
}
