// Stand-in for the ad SDK's HTML measurer (a type only).
package io.bidmachine.rendering.measurer;

public interface HtmlMeasurer {
}
