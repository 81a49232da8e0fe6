// Stand-in for the ad SDK's PrivacySheetParams (a type only).
package io.bidmachine.rendering.model;

public class PrivacySheetParams {
}
