// Stand-in for the ad SDK's element layout params: the element's z-index.
package io.bidmachine.rendering.model;

public class ElementLayoutParams {

    private final int zIndex;

    public ElementLayoutParams(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }
}
