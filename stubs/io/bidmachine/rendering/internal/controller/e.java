// Stand-in for the ad SDK's ad-view controller (a type only).
package io.bidmachine.rendering.internal.controller;

public interface e {
}
