/*
 * Static adapters that forward banner lifecycle events to an IronSource BannerSmashListener, one
 * listener call per method. Each of the nine methods accepts an extra Map and ignores it, so only
 * the listener, plus any error, view or layout parameters, reaches the callback. A null listener
 * makes every method throw NullPointerException.
 */
package share.talrirel.cache;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;

import java.util.Map;

public abstract class BannerSmashCallbacks {

    /**
     * Forwards only the IronSourceError; init and load failures use separate listener methods and
     * must not be swapped.
     */
    public static void notifyBannerInitFailed(BannerSmashListener listener, IronSourceError error,
            Map extra) {
        listener.onBannerInitFailed(error);
    }

    public static void notifyBannerScreenDismissed(BannerSmashListener listener,
            Map extra) {
        listener.onBannerAdScreenDismissed();
    }

    /**
     * Passes the banner view and its FrameLayout.LayoutParams references through as given, with no
     * checks on either.
     */
    public static void notifyBannerLoaded(BannerSmashListener listener, View banner,
            FrameLayout.LayoutParams layoutParams, Map extra) {
        listener.onBannerAdLoaded(banner, layoutParams);
    }

    public static void notifyBannerLeftApplication(BannerSmashListener listener,
            Map extra) {
        listener.onBannerAdLeftApplication();
    }

    public static void notifyBannerLoadFailed(BannerSmashListener listener, IronSourceError error,
            Map extra) {
        listener.onBannerAdLoadFailed(error);
    }

    public static void notifyBannerScreenPresented(BannerSmashListener listener,
            Map extra) {
        listener.onBannerAdScreenPresented();
    }

    public static void notifyBannerClicked(BannerSmashListener listener, Map extra) {
        listener.onBannerAdClicked();
    }

    public static void notifyBannerShown(BannerSmashListener listener, Map extra) {
        listener.onBannerAdShown();
    }

    public static void notifyBannerInitSuccess(BannerSmashListener listener,
            Map extra) {
        listener.onBannerInitSuccess();
    }
}
