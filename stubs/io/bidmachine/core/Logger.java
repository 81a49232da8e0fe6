// Stand-in for the ad SDK's logger: writes to the Android log.
package io.bidmachine.core;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void w(Throwable throwable) {
        Log.w("BidMachine", throwable);
    }
}
