/*
 * Callback receiving either a username and password or an error message from a credentials
 * request.
 */
package share.talrirel.cache;

public interface CredentialsCallback {
    void onCredentialsRequestFailed(String error);

    void onCredentialsRequestSuccess(String username, String password);
}
