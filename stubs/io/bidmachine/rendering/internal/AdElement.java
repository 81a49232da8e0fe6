// Stand-in for the ad SDK's rendering ad element.
package io.bidmachine.rendering.internal;

public interface AdElement {

    void execute();

    void applyClickArea(io.bidmachine.iab.utils.ClickAreaFactory clickAreaFactory);
}
