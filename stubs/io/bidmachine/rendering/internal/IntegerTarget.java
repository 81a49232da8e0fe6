// Stand-in for the ad SDK's rendering element that takes a number.
package io.bidmachine.rendering.internal;

public interface IntegerTarget {

    void setValue(Integer value);
}
