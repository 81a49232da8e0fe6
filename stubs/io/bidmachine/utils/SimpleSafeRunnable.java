// Stand-in for the ad SDK's simple safe runnable: a safe runnable whose failure is dropped.
package io.bidmachine.utils;

import io.bidmachine.util.SafeRunnable;

public abstract class SimpleSafeRunnable implements Runnable, SafeRunnable {

    @Override
    public void onThrows(Throwable throwable) {
    }

    @Override
    public void run() {
        try {
            onRun();
        } catch (Throwable t) {
            onThrows(t);
        }
    }
}
