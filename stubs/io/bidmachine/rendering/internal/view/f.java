// Stand-in for the ad SDK's ad view layout (a type only).
package io.bidmachine.rendering.internal.view;

public interface f {
}
