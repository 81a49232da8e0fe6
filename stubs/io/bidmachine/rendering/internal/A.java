// Stand-in for the ad SDK's rendering element that takes a lifecycle call.
package io.bidmachine.rendering.internal;

public interface A {

    void l();
}
