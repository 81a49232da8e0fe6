// Stand-in for the ad SDK's safe runnable: one step and the handler of its failure.
package io.bidmachine.util;

public interface SafeRunnable {

    void onRun() throws Throwable;

    void onThrows(Throwable throwable);
}
