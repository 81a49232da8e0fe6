// Stand-in for the ad SDK's ad callback: clicks and engaged clicks of one ad.
package io.bidmachine.unified;

import com.google.protobuf.Value;
import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.util.SystemComponent;
import java.util.Map;

public interface UnifiedAdCallback {

    void onAdClicked(SystemComponent systemComponent, ClickData clickData);

    void onEngagedClick(Map<String, Value> context);
}
