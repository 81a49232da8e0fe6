/*
 * Callback that reports completion, either with no data or with a message string.
 */
package share.talrirel.cache;

public interface ActionCallback {
    void onFinished();

    void onFinishedWithMessage(String message);
}
