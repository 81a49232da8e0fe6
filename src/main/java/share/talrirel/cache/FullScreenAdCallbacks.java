/*
 * Static helpers for a SimpleFullScreenAdListener that come in two kinds. The notify methods cast
 * the Object sender to FullScreenAd and forward the call to the matching listener method. The
 * check methods only run Kotlin null checks on their arguments, throwing on a null, and never call
 * the listener. A sender that is not a FullScreenAd makes a notify method throw ClassCastException
 * before the listener runs, while a null sender survives the cast and is passed on as null.
 */
package share.talrirel.cache;

import kotlin.jvm.internal.Intrinsics;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.SimpleFullScreenAdListener;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

/** Notification hooks for full-screen lifecycle callbacks. */
public abstract class FullScreenAdCallbacks {

    /**
     * Casts the sender and forwards the error unchanged; every notify method below follows this
     * same cast-then-forward pattern, each calling its like-named listener method.
     */
    public static void notifyAdFailToShow(SimpleFullScreenAdListener listener, Object sender, io.bidmachine.util.Error error) {
        listener.onAdFailToShow((FullScreenAd) sender, error);
    }

    public static void notifyAdExpired(SimpleFullScreenAdListener listener, Object sender) {
        listener.onAdExpired((FullScreenAd) sender);
    }

    /**
     * The error is forwarded as given and may be null, since nothing on this path checks it.
     */
    public static void notifyViewabilityEvent(SimpleFullScreenAdListener listener, Object sender, ActionEvent event, io.bidmachine.util.Error error) {
        listener.onViewabilityEvent((FullScreenAd) sender, event, error);
    }

    /**
     * Checks the ad first and the params second, so a call where both are null fails naming the
     * ad.
     */
    public static void checkPrivacySheetParams(SimpleFullScreenAdListener listener, FullScreenAd ad, PrivacySheetParams params) {
        Intrinsics.checkNotNull(ad, "ad");
        Intrinsics.checkNotNull(params, "privacySheetParams");
    }

    public static void notifyAdLoaded(SimpleFullScreenAdListener listener, Object sender) {
        listener.onAdLoaded((FullScreenAd) sender);
    }

    public static void checkAd(SimpleFullScreenAdListener listener, FullScreenAd ad) {
        Intrinsics.checkNotNull(ad, "ad");
    }

    public static void notifyBrokenCreative(SimpleFullScreenAdListener listener, Object sender, BrokenCreativeEvent event) {
        listener.onBrokenCreativeEvent((FullScreenAd) sender, event);
    }

    /**
     * The component and clickData reach the listener unchecked; only the sender goes through the
     * cast.
     */
    public static void notifyAdClicked(SimpleFullScreenAdListener listener, Object sender, SystemComponent component, ClickData clickData) {
        listener.onAdClicked((FullScreenAd) sender, component, clickData);
    }

    public static void notifyAdAppeared(SimpleFullScreenAdListener listener, Object sender) {
        listener.onAdAppeared((FullScreenAd) sender);
    }

    /**
     * Only the ad is checked, so a null component or clickData passes without error.
     */
    public static void checkAdClick(SimpleFullScreenAdListener listener, FullScreenAd ad, SystemComponent component, ClickData clickData) {
        Intrinsics.checkNotNull(ad, "ad");
    }

    public static void checkAdShow(SimpleFullScreenAdListener listener, FullScreenAd ad) {
        Intrinsics.checkNotNull(ad, "ad");
    }

    public static void notifyAdFailToLoad(SimpleFullScreenAdListener listener, Object sender, io.bidmachine.util.Error error) {
        listener.onAdFailToLoad((FullScreenAd) sender, error);
    }

    public static void notifyAdDisappeared(SimpleFullScreenAdListener listener, Object sender) {
        listener.onAdDisappeared((FullScreenAd) sender);
    }

    public static void notifyAdShown(SimpleFullScreenAdListener listener, Object sender) {
        listener.onAdShown((FullScreenAd) sender);
    }

    public static void notifyAdFinished(SimpleFullScreenAdListener listener, Object sender) {
        listener.onAdFinished((FullScreenAd) sender);
    }

    public static void checkAdLoadRequest(SimpleFullScreenAdListener listener, FullScreenAd ad) {
        Intrinsics.checkNotNull(ad, "ad");
    }

    public static void checkAdDestroy(SimpleFullScreenAdListener listener, FullScreenAd ad) {
        Intrinsics.checkNotNull(ad, "ad");
    }

    public static void checkAdPrivacy(SimpleFullScreenAdListener listener, FullScreenAd ad) {
        Intrinsics.checkNotNull(ad, "ad");
    }

    /**
     * The params go to onOpenPrivacySheet without the null check that checkPrivacySheetParams
     * applies.
     */
    public static void notifyOpenPrivacySheet(SimpleFullScreenAdListener listener, Object sender, PrivacySheetParams params) {
        listener.onOpenPrivacySheet((FullScreenAd) sender, params);
    }

    public static void checkAdError(SimpleFullScreenAdListener listener, FullScreenAd ad, io.bidmachine.util.Error error) {
        Intrinsics.checkNotNull(ad, "ad");
        Intrinsics.checkNotNull(error, "error");
    }

    /**
     * Fails on a null ad before it looks at the event.
     */
    public static void checkBrokenCreative(SimpleFullScreenAdListener listener, FullScreenAd ad, BrokenCreativeEvent event) {
        Intrinsics.checkNotNull(ad, "ad");
        Intrinsics.checkNotNull(event, "brokenCreativeEvent");
    }

    public static void checkAdOnly(SimpleFullScreenAdListener listener, FullScreenAd ad) {
        Intrinsics.checkNotNull(ad, "ad");
    }

    /**
     * The ad and the action event must be non-null, while the error may be null and passes without
     * a check.
     */
    public static void checkAdActionEvent(SimpleFullScreenAdListener listener, FullScreenAd ad, ActionEvent event, io.bidmachine.util.Error error) {
        Intrinsics.checkNotNull(ad, "ad");
        Intrinsics.checkNotNull(event, "actionEvent");
    }

    public static void checkAdErrorOnly(SimpleFullScreenAdListener listener, FullScreenAd ad, io.bidmachine.util.Error error) {
        Intrinsics.checkNotNull(ad, "ad");
        Intrinsics.checkNotNull(error, "error");
    }
}
