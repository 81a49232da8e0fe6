// Stand-in for the ad SDK's click-area factory (a type only).
package io.bidmachine.iab.utils;

public interface ClickAreaFactory {
}
