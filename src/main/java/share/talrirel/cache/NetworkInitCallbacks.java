/*
 * Forwards initialization results to an ironSource network listener and drops the params map; a
 * null callback throws NullPointerException.
 */
package share.talrirel.cache;

import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;

import java.util.Map;

public abstract class NetworkInitCallbacks {

    public static void notifyInitSuccess(NetworkInitializationListener callback, Map params) {
        callback.onInitSuccess();
    }

    public static void notifyInitFailed(NetworkInitializationListener callback, int error, String message, Map params) {
        callback.onInitFailed(error, message);
    }
}
