/*
 * Sends warn and debug calls to the sink held by one shared instance.
 */
package share.talrirel.cache;

/*! SDK-wide debug/warn logger. */
public final class SdkLog {

    public static final SdkLog instance = new SdkLog();
    public LogSink logger;

    public static void warn(String format, Object... args) {
        // The sink is read once into a local, so the null check and the call use the same sink;
        // with no sink set, the message is dropped.
        LogSink active = instance.logger;
        if (active != null) {
            active.w(format, args);
        }
    }

    public static void debug(String format, Object... args) {
        LogSink active = instance.logger;
        if (active != null) {
            active.d(format, args);
        }
    }
}
