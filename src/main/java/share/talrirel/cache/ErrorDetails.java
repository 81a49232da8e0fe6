/*
 * Pairs an exception with a step code of type c, built through of. It prints as "step: exception",
 * which TelemetryReporter puts in its log line; a null field prints as "null".
 */
package share.talrirel.cache;

import com.digitalturbine.ignite.authenticator.events.c;

/**
 * An error and the step at which it happened, for telemetry.
 */
public final class ErrorDetails {
    public final Exception error;
    public final c reason;

    private ErrorDetails(Exception error, c reason) {
        this.error = error;
        this.reason = reason;
    }

    public static ErrorDetails of(Exception error, c reason) {
        return new ErrorDetails(error, reason);
    }

    @Override
    public String toString() {
        return reason + ": " + error;
    }
}
