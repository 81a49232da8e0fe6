// Stand-in for the ad SDK's rendering runnable that reports its own failures.
package io.bidmachine.rendering.internal;

public interface ErrorAwareRunnable extends s {
}
