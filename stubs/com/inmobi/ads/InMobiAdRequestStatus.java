// Stand-in for the InMobi SDK's request status.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    /**
     * The real enum has more codes, such as NO_FILL.
     */
    public enum StatusCode {
        INTERNAL_ERROR,
        REQUEST_INVALID
    }

    private final StatusCode statusCode;
    private final String message;

    public InMobiAdRequestStatus(StatusCode statusCode, String message) {
        this.statusCode = statusCode;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
