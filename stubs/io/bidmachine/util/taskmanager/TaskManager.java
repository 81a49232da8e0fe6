// Stand-in for the ad SDK's task manager: runs tasks now or later.
package io.bidmachine.util.taskmanager;

import java.util.concurrent.TimeUnit;

public interface TaskManager {

    void execute(Runnable task);

    void schedule(Runnable task, long delayMs);

    default void schedule(Runnable task, long delay, TimeUnit timeUnit) {
        schedule(task, timeUnit.toMillis(delay));
    }
}
