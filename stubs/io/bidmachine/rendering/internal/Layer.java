// Stand-in for the ad SDK's rendering layer.
package io.bidmachine.rendering.internal;

public interface Layer {

    void render();
}
