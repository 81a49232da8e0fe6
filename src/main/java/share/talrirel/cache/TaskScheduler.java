/*
 * Schedules a CancelableTask on a TaskManager and always treats the delay as milliseconds; for
 * example, a delay of 1500 means 1.5 seconds.
 */
package share.talrirel.cache;

import io.bidmachine.rendering.utils.taskmanager.CancelableTask;
import io.bidmachine.util.taskmanager.TaskManager;

import java.util.concurrent.TimeUnit;

public abstract class TaskScheduler {

    public static void scheduleTask(TaskManager taskMgr, CancelableTask task, long delay) {
        taskMgr.schedule(task, delay, TimeUnit.MILLISECONDS);
    }
}
