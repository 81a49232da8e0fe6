// Stand-in for Play services' availability check: a device service, so it answers SERVICE_MISSING unless setAvailability says otherwise.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    private static final GoogleApiAvailabilityLight INSTANCE = new GoogleApiAvailabilityLight();
    private static volatile int availability = ConnectionResult.SERVICE_MISSING;

    public static GoogleApiAvailabilityLight getInstance() {
        return INSTANCE;
    }

    /** Sets what this device's Play services report. */
    public static void setAvailability(int result) {
        availability = result;
    }

    /**
     * Ignores context, while the real call checks the Play services installed on the device.
     */
    public int isGooglePlayServicesAvailable(Context context) {
        return availability;
    }
}
