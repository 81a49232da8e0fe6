// Stand-in for the ad SDK's event controller.
package io.bidmachine.rendering.internal.event;

public interface EventController {

    void onLayoutChanged();
}
