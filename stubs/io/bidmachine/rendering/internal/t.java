// Stand-in for the ad SDK's rendering error log: writes to logcat.
package io.bidmachine.rendering.internal;

import android.util.Log;

public final class t {

    private static final String TAG = "BidMachineRendering";

    private t() {
    }

    public static void b(Throwable throwable) {
        Log.e(TAG, "Rendering task failed", throwable);
    }
}
