// Stand-in for the ad SDK's URL media source: one URL to stream or several to preload.
package io.bidmachine.rendering.model;

import java.util.Collections;
import java.util.List;

public class UrlMediaSource implements MediaSource {

    private final List<String> urls;
    private final DeliveryType deliveryType;

    public UrlMediaSource(List<String> urls, DeliveryType deliveryType) {
        this.urls = urls;
        this.deliveryType = deliveryType;
    }

    public UrlMediaSource(String url, DeliveryType deliveryType) {
        this(Collections.singletonList(url), deliveryType);
    }

    public List<String> getUrls() {
        return urls;
    }

    @Override
    public DeliveryType getDeliveryType() {
        return deliveryType;
    }
}
