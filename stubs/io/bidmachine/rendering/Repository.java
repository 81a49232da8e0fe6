// Stand-in for the ad SDK's rendering repository (a type only).
package io.bidmachine.rendering;

public interface Repository {
}
