/*
 * Two printf-style methods, each taking a format string and its arguments.
 */
package share.talrirel.cache;

/**
 * Where SdkLog sends its warnings and debug lines.
 */
public interface LogSink {
    void w(String format, Object... args);

    void d(String format, Object... args);
}
