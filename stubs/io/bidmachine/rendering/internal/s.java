// Stand-in for the ad SDK's rendering task type: a safe runnable.
package io.bidmachine.rendering.internal;

import io.bidmachine.util.SafeRunnable;

public interface s extends SafeRunnable {
}
