/*
 * Holds the shared header text, empty until SysInfoCollector sets it, and an AtomicBoolean for a
 * once-only check. Errors go to VerboseLogger under the VerbAnrHandler tag.
 */
package share.talrirel.cache;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The ANR monitor's static header: device and app facts gathered once per process, written at the top of each dump.
 */
public final class StaticHeader {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile String header = "";

    private StaticHeader() {
    }

    public static void logError(String message, Throwable error) {
        VerboseLogger.logError("VerbAnrHandler", message, error);
    }
}
