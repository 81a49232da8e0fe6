// Stand-in for the ad SDK's rendering text element.
package io.bidmachine.rendering.internal;

public interface TextElement {

    void setText(String text);
}
