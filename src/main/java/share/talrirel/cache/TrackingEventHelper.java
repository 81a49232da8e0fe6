/*
 * Starts tracking of one event type on a TrackingObject, passing null as the second argument.
 */
package share.talrirel.cache;

import io.bidmachine.TrackEventType;
import io.bidmachine.tracking.TrackingObject;

public abstract class TrackingEventHelper {
    public static void startEvent(TrackingObject trackingObject, TrackEventType trackEventType) {
        trackingObject.eventStart(trackEventType, null);
    }
}
