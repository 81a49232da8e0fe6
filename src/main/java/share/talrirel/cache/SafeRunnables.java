package share.talrirel.cache;

import io.bidmachine.util.SafeRunnable;

public abstract class SafeRunnables {

    public static void runSafely(SafeRunnable action) {
        try {
            action.onRun();
        } catch (Throwable t) {
            try {
                action.onThrows(t);
                UnitValue unit = UnitValue.INSTANCE;
            } catch (Throwable inner) {
                // swallow
            }
        }
    }

    public static void handleThrows(SafeRunnable action, Throwable throwable) {
        NullChecks.checkNotNull(throwable, "throwable");
    }
}
