/*
 * Relays ad lifecycle events to an AdapterAdListener, with one static method each for show
 * failure, open, load failure, load success and click. The failure methods pass their error code
 * and message unchanged. The load-failure method also passes the AdapterErrorType. Exceptions from
 * the listener reach the caller.
 */
package share.talrirel.cache;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.util.Map;

public abstract class AdapterListenerHelper {
    public static void onAdShowFailedNotify(AdapterAdListener adapterAdListener, int i, String str, Map map) {
        adapterAdListener.onAdShowFailed(i, str);
    }

    public static void onAdOpenedNotify(AdapterAdListener adapterAdListener, Map map) {
        adapterAdListener.onAdOpened();
    }

    public static void onAdLoadFailedNotify(AdapterAdListener adapterAdListener, AdapterErrorType adapterErrorType, int i, String str, Map map) {
        adapterAdListener.onAdLoadFailed(adapterErrorType, i, str);
    }

    public static void onAdLoadSuccessNotify(AdapterAdListener adapterAdListener, Map map) {
        adapterAdListener.onAdLoadSuccess();
    }

    public static void onAdClickedNotify(AdapterAdListener adapterAdListener, Map map) {
        adapterAdListener.onAdClicked();
    }
}
