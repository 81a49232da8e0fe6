/*
 * All callbacks default to empty, so an implementation overrides only those of its own format. The
 * banner format reuses onAdLoaded and onAdClicked; the other names belong to one format each.
 */
package share.talrirel.cache;

import java.util.HashMap;

/**
 * What the ad layer hears from a wrapper. Each callback carries the wrapper's parameter map
 * (scenario, mid, source, lid, type, ecpm) or, on failure, message/error/source. The
 * interstitial, banner and native wrappers report through their own names; all default to nothing.
 */
public interface AdEventListener {
    // Interstitial
    default void onAdLoaded(HashMap<String, Object> params, boolean fromCache) {
    }

    default void onAdLoadFailed(HashMap<String, Object> error) {
    }

    default void onAdShown(HashMap<String, Object> params) {
    }

    default void onAdClicked(HashMap<String, Object> params) {
    }

    default void onAdClosed(HashMap<String, Object> params) {
    }

    /**
     * These string callbacks carry a unit id and an event name instead of a map.
     */
    default void onAdEvent(String unitId, String event) {
    }

    // Banner (also onAdLoaded and onAdClicked)
    default void onAdFailed(HashMap<String, Object> error) {
    }

    default void onAdShow(HashMap<String, Object> params) {
    }

    default void onAdRefreshed(HashMap<String, Object> params) {
    }

    default void onTrackEvent(String unitId, String event) {
    }

    // Native
    default void onLoaded(HashMap<String, Object> params, boolean fromCache) {
    }

    /**
     * Native load failures arrive here with the error map; onError is a separate callback.
     */
    default void onLoadFailed(HashMap<String, Object> error) {
    }

    default void onClick(HashMap<String, Object> params) {
    }

    default void onImpression(HashMap<String, Object> params) {
    }

    default void onError(HashMap<String, Object> error) {
    }

    default void onEvent(String unitId, String event) {
    }
}
