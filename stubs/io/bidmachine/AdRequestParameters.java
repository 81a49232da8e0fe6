// Stand-in for the ad SDK's ad request parameters (a type only).
package io.bidmachine;

public class AdRequestParameters {
}
