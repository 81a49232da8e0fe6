// Stand-in for the ad SDK's cancelable task: runs its step unless it was cancelled.
package io.bidmachine.rendering.utils.taskmanager;

public abstract class CancelableTask implements Runnable {

    private volatile boolean cancelled;

    public abstract void runTask();

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (!cancelled) {
            runTask();
        }
    }
}
