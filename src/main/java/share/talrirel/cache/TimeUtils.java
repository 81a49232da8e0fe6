/*
 * Small display helpers: a mm:ss duration formatter, a system bar visibility toggle chosen by API
 * level, and a percentage clamped to 0..100.
 */
package share.talrirel.cache;

import android.os.Build;
import android.view.View;

public abstract class TimeUtils {
    private static final int sdkInt = Build.VERSION.SDK_INT;

    public static String formatDuration(long millis) {
        StringBuilder sb = new StringBuilder();
        // Minutes are not wrapped at the hour, so 3,725,000 ms gives 62 minutes and 5 seconds and
        // prints 62:05.
        long minutes = millis / 60000;
        long remainder = (millis % 3600000) % 60000;
        long seconds = remainder / 1000;
        // Values below 10 get a leading zero, and anything at or below zero prints as 00, so a
        // negative duration shows 00:00.
        if (minutes < 10) {
            if (minutes > 0) {
                sb.append(0).append(minutes);
            } else {
                sb.append(0).append(0);
            }
        } else {
            sb.append(minutes);
        }
        sb.append(":");
        if (seconds < 10) {
            if (seconds > 0) {
                sb.append(0).append(seconds);
            } else {
                sb.append(0).append(0);
            }
        } else {
            sb.append(seconds);
        }
        return sb.toString();
    }

    public static void setSystemUiVisible(View view, boolean visible) {
        if (view == null) {
            return;
        }
        if (visible) {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            return;
        }
        // Hide system bars with the strongest flags the platform supports
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(3846);
        } else if (sdkInt >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setSystemUiVisibility(5);
        } else {
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        }
    }

    public static int calcPercent(long current, long total) {
        // For example, 30 of 120 gives 25; a zero or negative total gives 0, and a current value
        // beyond the total is capped at 100.
        return Math.min(Math.max(0, total > 0 ? (int) (((current * 1.0d) / total) * 100.0d) : 0), 100);
    }
}
