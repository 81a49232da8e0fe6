// Stand-in for the ad SDK's ad element params: the element's layout params.
package io.bidmachine.rendering.model;

public class AdElementParams {

    private final ElementLayoutParams elementLayoutParams;

    public AdElementParams(ElementLayoutParams elementLayoutParams) {
        this.elementLayoutParams = elementLayoutParams;
    }

    public ElementLayoutParams getElementLayoutParams() {
        return elementLayoutParams;
    }
}
