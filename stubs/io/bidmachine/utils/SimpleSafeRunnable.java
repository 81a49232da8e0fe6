// Stand-in for the ad SDK's simple safe runnable: a safe task type (nothing here extends or runs one).
package io.bidmachine.utils;

import io.bidmachine.util.SafeRunnable;

public abstract class SimpleSafeRunnable implements Runnable, SafeRunnable {
}
