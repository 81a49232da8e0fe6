// Stand-in for the ad SDK's UI-thread helper: posts to and cancels on the main looper.
package io.bidmachine.rendering.utils;

import android.os.Handler;
import android.os.Looper;

public final class UiUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiUtils() {
    }

    public static void onUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void onUiThread(Runnable runnable, long delayMs) {
        HANDLER.postDelayed(runnable, delayMs);
    }

    public static void cancelOnUiThread(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }
}
