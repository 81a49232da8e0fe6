/*
 * Forwards ad interaction events to an AdapterAdInteractionListener, with one static method for
 * each of closed, started, ended and visible. Each method makes exactly one listener call and
 * returns nothing, so any exception the listener throws reaches the caller. A null listener fails
 * with NullPointerException.
 */
package share.talrirel.cache;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;

import java.util.Map;

public abstract class AdInteractionHelper {
    public static void onAdClosedNotify(AdapterAdInteractionListener adapterAdInteractionListener, Map map) {
        adapterAdInteractionListener.onAdClosed();
    }

    public static void onAdStartedNotify(AdapterAdInteractionListener adapterAdInteractionListener, Map map) {
        adapterAdInteractionListener.onAdStarted();
    }

    public static void onAdEndedNotify(AdapterAdInteractionListener adapterAdInteractionListener, Map map) {
        adapterAdInteractionListener.onAdEnded();
    }

    public static void onAdVisibleNotify(AdapterAdInteractionListener adapterAdInteractionListener, Map map) {
        adapterAdInteractionListener.onAdVisible();
    }
}
