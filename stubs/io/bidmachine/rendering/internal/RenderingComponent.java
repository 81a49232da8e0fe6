// Stand-in for the ad SDK's rendering component.
package io.bidmachine.rendering.internal;

public interface RenderingComponent {

    void refresh();

    void update();
}
