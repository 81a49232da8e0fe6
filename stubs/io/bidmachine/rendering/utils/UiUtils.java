// Stand-in for the ad SDK's rendering UI-thread helper.
package io.bidmachine.rendering.utils;

import android.os.Handler;
import android.os.Looper;

public final class UiUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiUtils() {
    }

    /** Runs at once on the UI thread, else posts to it. */
    public static void onUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
