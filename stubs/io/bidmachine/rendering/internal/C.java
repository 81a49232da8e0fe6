// Stand-in for the ad SDK's rendering element that seeks.
package io.bidmachine.rendering.internal;

public interface C {

    void a(long position);
}
