// Stand-in for the ad SDK's rendering element that takes progress.
package io.bidmachine.rendering.internal;

public interface z {

    void a(long position, long duration, float fraction);
}
