// Stand-in for the ad SDK's click data (a type only).
package io.bidmachine.rendering.model;

public class ClickData {
}
