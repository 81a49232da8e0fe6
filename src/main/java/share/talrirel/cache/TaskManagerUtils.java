/*
 * Hands Runnables to a TaskManager without keeping any state. The try methods swallow every
 * Throwable and return true only when the call returned normally. scheduleWithUnit and scheduleNow
 * instead rethrow the same throwable unchanged through sneakyThrow.
 */
package share.talrirel.cache;

import androidx.annotation.NonNull;

import io.bidmachine.util.taskmanager.TaskManager;

import java.util.concurrent.TimeUnit;

/**
 * TaskManager 的调度辅助方法；try* 方法在调度失败时返回 false 而不抛出异常
 */
public abstract class TaskManagerUtils {

    public static boolean tryScheduleWithUnit(@NonNull TaskManager taskManager, @NonNull Runnable task,
                                              long delay, @NonNull TimeUnit timeUnit) {
        // If schedule throws, result stays null, and Boolean.TRUE.equals(null) is false, so the
        // method returns false.
        Boolean result = null;
        try {
            taskManager.schedule(task, delay, timeUnit);
            result = Boolean.TRUE;
        } catch (Throwable ignored) {
        }
        return Boolean.TRUE.equals(result);
    }

    public static boolean tryScheduleDelayed(@NonNull TaskManager taskManager, @NonNull Runnable task, long millis) {
        Boolean result = null;
        try {
            taskManager.schedule(task, millis);
            result = Boolean.TRUE;
        } catch (Throwable ignored) {
        }
        return Boolean.TRUE.equals(result);
    }

    public static boolean tryExecute(@NonNull TaskManager taskManager, @NonNull Runnable task) {
        Boolean result = null;
        try {
            taskManager.execute(task);
            result = Boolean.TRUE;
        } catch (Throwable ignored) {
        }
        return Boolean.TRUE.equals(result);
    }

    public static void scheduleWithUnit(@NonNull TaskManager taskManager, @NonNull Runnable task,
                                        long delay, @NonNull TimeUnit timeUnit) {
        try {
            // The delay is converted to milliseconds first, for example 2 SECONDS becomes 2000 ms.
            // TimeUnit.toMillis saturates at Long.MAX_VALUE on overflow, whereas
            // tryScheduleWithUnit passes the unit through.
            taskManager.schedule(task, timeUnit.toMillis(delay));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void scheduleNow(@NonNull TaskManager taskManager, @NonNull Runnable task) {
        try {
            // A zero delay goes through schedule rather than execute, unlike tryExecute.
            taskManager.schedule(task, 0L);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // 原样重新抛出异常（包括受检异常），无需在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows thrown unchanged, so callers can write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
