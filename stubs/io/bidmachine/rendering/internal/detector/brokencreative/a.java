// Stand-in for the ad SDK's broken-creative detector (a type only).
package io.bidmachine.rendering.internal.detector.brokencreative;

public interface a {
}
