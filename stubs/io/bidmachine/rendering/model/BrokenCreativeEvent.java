// Stand-in for the ad SDK's BrokenCreativeEvent (a type only).
package io.bidmachine.rendering.model;

public class BrokenCreativeEvent {
}
