// Stand-in for the ad SDK's result callback.
package io.bidmachine.rendering.internal;

public interface r<T> {

    void onExecute(T result);
}
