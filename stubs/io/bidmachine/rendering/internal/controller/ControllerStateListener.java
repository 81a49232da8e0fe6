// Stand-in for the ad SDK's controller state listener (a type only).
package io.bidmachine.rendering.internal.controller;

public interface ControllerStateListener {
}
