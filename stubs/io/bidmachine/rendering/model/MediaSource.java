// Stand-in for the ad SDK's media source: how its media is delivered.
package io.bidmachine.rendering.model;

public interface MediaSource {

    DeliveryType getDeliveryType();

    enum DeliveryType {
        STREAM,
        PRELOAD
    }
}
