/*
 * An immutable holder of one message string, set in the constructor and read back through
 * getMessage.
 */
package share.talrirel.cache;

/**
 * Why a markup download failed, handed to the download's result callback.
 */
public class DownloadError {

    private final String message;

    public DownloadError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
