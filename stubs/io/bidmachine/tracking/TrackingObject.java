// Stand-in for the ad SDK's tracking object: starts timing an event.
package io.bidmachine.tracking;

import io.bidmachine.TrackEventType;
import java.util.Map;

public interface TrackingObject {

    void eventStart(TrackEventType eventType, Map<String, Object> params);
}
