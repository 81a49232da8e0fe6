// Stand-in for ironSource's internal delayed-task scheduler: runs a task after a delay on one background thread.
package com.ironsource;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class Kf {
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Kf");
        thread.setDaemon(true);
        return thread;
    });

    public a b(Lf task, long delayMillis) {
        return new a(scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS));
    }

    /** Handle of a scheduled task. */
    public static final class a {
        private final ScheduledFuture<?> future;

        a(ScheduledFuture<?> future) {
            this.future = future;
        }
    }
}
