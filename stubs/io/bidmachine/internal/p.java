// Stand-in for the ad SDK's internal safe task.
package io.bidmachine.internal;

import io.bidmachine.util.SafeRunnable;

public interface p extends Runnable, SafeRunnable {
}
