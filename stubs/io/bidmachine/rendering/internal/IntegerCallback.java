// Stand-in for the ad SDK's rendering callback that takes a number.
package io.bidmachine.rendering.internal;

public interface IntegerCallback {

    void onValue(Integer value);
}
