// Stand-in for the ad SDK's ad view handle (a type only).
package io.bidmachine.rendering.internal.view;

public interface AdViewHandle {
}
