// Relocated androidx.media3 PlaybackException: carries androidx.media3's exception as its cause.
package io.bidmachine.media3.common;

public class PlaybackException extends Exception {

    /**
     * No errorCode field, unlike media3's exception, which stays reachable as the cause.
     */
    public PlaybackException(androidx.media3.common.PlaybackException media3) {
        super(media3.getMessage(), media3);
    }
}
