/*
 * Static adapters that forward rewarded-video lifecycle events to an IronSource
 * RewardedVideoSmashListener, one listener call per method. Each of the thirteen methods accepts
 * an extra Map and ignores it. Only the listener, plus any IronSourceError or the availability
 * boolean, reaches the callback. A null listener makes every method throw NullPointerException.
 */
package share.talrirel.cache;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.RewardedVideoSmashListener;

import java.util.Map;

public abstract class RewardedVideoCallbacks {

    /**
     * Load, init and show failures each have their own method, and each passes the error straight
     * through; choosing the wrong one reports the failure under the wrong listener event.
     */
    public static void notifyRewardedLoadFailed(RewardedVideoSmashListener listener,
            IronSourceError error, Map extra) {
        listener.onRewardedVideoLoadFailed(error);
    }

    public static void notifyRewardedVisible(RewardedVideoSmashListener listener,
            Map extra) {
        listener.onRewardedVideoAdVisible();
    }

    /**
     * Calls onRewardedVideoAdRewarded with no arguments, so no reward details reach the listener
     * from here.
     */
    public static void notifyRewardGranted(RewardedVideoSmashListener listener,
            Map extra) {
        listener.onRewardedVideoAdRewarded();
    }

    public static void notifyRewardedOpened(RewardedVideoSmashListener listener,
            Map extra) {
        listener.onRewardedVideoAdOpened();
    }

    public static void notifyRewardedClosed(RewardedVideoSmashListener listener,
            Map extra) {
        listener.onRewardedVideoAdClosed();
    }

    public static void notifyRewardedEnded(RewardedVideoSmashListener listener,
            Map extra) {
        listener.onRewardedVideoAdEnded();
    }

    public static void notifyRewardedInitFailed(RewardedVideoSmashListener listener,
            IronSourceError error, Map extra) {
        listener.onRewardedVideoInitFailed(error);
    }

    public static void notifyRewardedShowFailed(RewardedVideoSmashListener listener,
            IronSourceError error, Map extra) {
        listener.onRewardedVideoAdShowFailed(error);
    }

    public static void notifyRewardedClicked(RewardedVideoSmashListener listener,
            Map extra) {
        listener.onRewardedVideoAdClicked();
    }

    public static void notifyRewardedLoadSuccess(RewardedVideoSmashListener listener,
            Map extra) {
        listener.onRewardedVideoLoadSuccess();
    }

    public static void notifyRewardedInitSuccess(RewardedVideoSmashListener listener,
            Map extra) {
        listener.onRewardedVideoInitSuccess();
    }

    public static void notifyRewardedStarted(RewardedVideoSmashListener listener,
            Map extra) {
        listener.onRewardedVideoAdStarted();
    }

    /**
     * The only method with a non-error argument: available is forwarded exactly as given, true or
     * false.
     */
    public static void notifyRewardedAvailabilityChanged(RewardedVideoSmashListener listener,
            boolean available, Map extra) {
        listener.onRewardedVideoAvailabilityChanged(available);
    }
}
