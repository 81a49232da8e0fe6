/*
 * Writes one error-level log line per event: the event, then the details' "step: exception" text,
 * with the exception attached for its stack trace.
 */
package share.talrirel.cache;

import android.util.Log;

import com.digitalturbine.ignite.authenticator.events.d;

/**
 * Reports a telemetry event with its error details to the log.
 */
public final class TelemetryReporter {
    public static final String TAG = "Telemetry";

    private TelemetryReporter() {
    }

    public static void report(d event, ErrorDetails details) {
        // Null details log "null" and attach no throwable.
        Log.e(TAG, event + " " + details, details != null ? details.error : null);
    }
}
