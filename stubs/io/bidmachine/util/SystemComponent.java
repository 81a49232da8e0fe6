// Stand-in for the ad SDK's list of system components that can handle a click.
package io.bidmachine.util;

public enum SystemComponent {
    Browser,
    InlineInstall,
    Store
}
