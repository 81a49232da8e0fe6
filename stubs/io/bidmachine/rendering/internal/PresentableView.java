// Stand-in for the ad SDK's rendering view that presents itself.
package io.bidmachine.rendering.internal;

public interface PresentableView {

    void present(boolean lock);
}
