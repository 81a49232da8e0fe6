// Stand-in for the ad SDK's rendering logger: writes to the Android log.
package io.bidmachine.rendering.internal;

import android.util.Log;
import io.bidmachine.util.Tag;

public final class ErrorLogger {

    public static final String TAG = "BidMachineRendering";

    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.w(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(TAG, tag + ": " + message);
    }

    public static void log(Tag tag, String message) {
        log(tag.getName(), message);
    }

    public static void log(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
