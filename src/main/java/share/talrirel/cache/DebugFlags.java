/*
 * One process-wide flag. It is volatile, so a switch made on one thread is seen by loggers on the
 * others.
 */
package share.talrirel.cache;

/**
 * Whether debug logging is on; LogConfig and SdkInitializer.setDebug switch it, VerboseLogger reads it.
 */
public final class DebugFlags {
    public static volatile boolean enabled;

    private DebugFlags() {
    }
}
