// Stand-in for ironSource's error value: a code and a message.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * No getErrorCode here, though the real class has one.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
