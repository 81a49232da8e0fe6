// Stand-in for the ad SDK's error: a message.
package io.bidmachine.util;

public class Error {

    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
