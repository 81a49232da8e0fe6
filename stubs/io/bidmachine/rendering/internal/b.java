// Stand-in for the ad SDK's rendering ad element handle (a type only).
package io.bidmachine.rendering.internal;

public interface b {
}
