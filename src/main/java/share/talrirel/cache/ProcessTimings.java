/*
 * Static timing fields set once when the class first loads.
 */
package share.talrirel.cache;

import android.os.SystemClock;

import java.io.File;

public abstract class ProcessTimings {
    /**
     * Measured since boot, excluding time spent in deep sleep.
     */
    public static long startUptimeMillis = SystemClock.uptimeMillis();
    /**
     * Path built by joining two decoded segments around this process's pid.
     */
    public static final File pidFile = new File(StringCodec.decode("L3Byb2Mv") + android.os.Process.myPid() + StringCodec.decode("L3N0YXQ="));
    public static long uptimeOffset;
}
