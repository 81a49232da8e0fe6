// Stand-in for the ad SDK's global settings: keeps the muted flag that new ads start with.
package com.brilano.sdk.core.api;

public class ATSDKGlobalSetting {
    private static boolean adMuted;

    public static void setAdMuted(boolean muted) {
        adMuted = muted;
    }
}
