// Stand-in for the ad SDK's clickable rendering element: takes a resolved click and can be destroyed.
package io.bidmachine.rendering.internal;

import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.util.SystemComponent;

public interface G {

    void a(SystemComponent systemComponent, ClickData clickData);

    void destroy();
}
