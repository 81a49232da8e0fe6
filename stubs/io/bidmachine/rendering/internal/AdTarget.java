// Stand-in for the ad SDK's rendering target that updates.
package io.bidmachine.rendering.internal;

public interface AdTarget {

    void update();
}
