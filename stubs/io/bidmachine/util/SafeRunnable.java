// Stand-in for the ad SDK's safe runnable: a Runnable whose work and failure handling are separate.
package io.bidmachine.util;

public interface SafeRunnable extends Runnable {

    void onRun() throws Throwable;

    void onThrows(Throwable throwable);
}
