/*
 * The field is volatile, so a replacement set on one thread is seen by the task when it runs on
 * another.
 */
package share.talrirel.cache;

/**
 * Holds the action that a posted task runs; the action may be replaced until the task runs.
 */
public class PendingActionHolder {
    public volatile Action action;

    public interface Action {
        void execute();
    }
}
