// Stand-in for the ad SDK's viewability action event (a type only).
package io.bidmachine.util.viewabilitytracker.model;

public class ActionEvent {
}
