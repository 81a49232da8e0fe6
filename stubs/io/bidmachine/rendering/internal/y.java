// Stand-in for the ad SDK's rendering element that plays and pauses.
package io.bidmachine.rendering.internal;

public interface y {

    void play();

    void pause();
}
