/*
 * Static helpers for SimpleAdViewListener calls on AdView ads, in two groups. The validate methods
 * only assert, through Kotlin's Intrinsics.checkNotNullParameter, that named arguments are
 * non-null. They never call the listener, so each call either returns silently or throws. The
 * notify methods take the ad as Object, cast it to AdView, and forward it with any extra
 * arguments, unchanged, to the listener callback of matching name. No state is kept, and nothing
 * in the class ties a validate call to a notify call.
 */
package share.talrirel.cache;

import kotlin.jvm.internal.Intrinsics;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.ad.view.SimpleAdViewListener;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Error;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

public abstract class AdViewListenerNotifier {
  /**
   * The six single-ad validate methods share this body: only ad is checked, listener is never
   * checked, and the string names the argument in the thrown exception's message.
   */
  public static void validateAd(SimpleAdViewListener listener, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdForListener(SimpleAdViewListener listener, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdForLoad(SimpleAdViewListener listener, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdForShow(SimpleAdViewListener listener, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdForDestroy(SimpleAdViewListener listener, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdForFinish(SimpleAdViewListener listener, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  /**
   * ad is checked before error, so when both are null the failure names "ad";
   * validateAdAndErrorForFail does the same.
   */
  public static void validateAdAndError(SimpleAdViewListener listener, AdView ad, Error error) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(error, "error");
  }

  public static void validateAdAndErrorForFail(SimpleAdViewListener listener, AdView ad, Error error) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(error, "error");
  }

  /**
   * Checks ad and event, reporting event under the name "actionEvent"; error is not checked, so a
   * null error passes.
   */
  public static void validateAdAndActionEvent(
      SimpleAdViewListener listener,
      AdView ad,
      ActionEvent event,
      Error error
  ) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(event, "actionEvent");
  }

  /**
   * Only ad is checked; component and clickData may be null.
   */
  public static void validateAdClick(
      SimpleAdViewListener listener,
      AdView ad,
      SystemComponent component,
      ClickData clickData
  ) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdAndBrokenCreative(
      SimpleAdViewListener listener,
      AdView ad,
      BrokenCreativeEvent brokenCreativeEvent
  ) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(brokenCreativeEvent, "brokenCreativeEvent");
  }

  /**
   * params is reported under the name "privacySheetParams", not under its parameter name here.
   */
  public static void validatePrivacySheet(
      SimpleAdViewListener listener,
      AdView ad,
      PrivacySheetParams params
  ) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(params, "privacySheetParams");
  }

  /**
   * Every notify method follows this pattern: a non-AdView ad throws ClassCastException at the
   * cast, a null ad reaches the callback as null, and a null listener throws NullPointerException.
   */
  public static void notifyAdFailToLoad(SimpleAdViewListener listener, Object ad, Error error) {
    listener.onAdFailToLoad((AdView) ad, error);
  }

  public static void notifyAdLoaded(SimpleAdViewListener listener, Object ad) {
    listener.onAdLoaded((AdView) ad);
  }

  public static void notifyAdFailToShow(SimpleAdViewListener listener, Object ad, Error error) {
    listener.onAdFailToShow((AdView) ad, error);
  }

  public static void notifyAdShown(SimpleAdViewListener listener, Object ad) {
    listener.onAdShown((AdView) ad);
  }

  /**
   * event and error are forwarded as given, null included, since no check is made here.
   */
  public static void notifyViewabilityEvent(
      SimpleAdViewListener listener,
      Object ad,
      ActionEvent event,
      Error error
  ) {
    listener.onViewabilityEvent((AdView) ad, event, error);
  }

  public static void notifyBrokenCreative(
      SimpleAdViewListener listener,
      Object ad,
      BrokenCreativeEvent brokenCreativeEvent
  ) {
    listener.onBrokenCreativeEvent((AdView) ad, brokenCreativeEvent);
  }

  public static void notifyAdFinished(SimpleAdViewListener listener, Object ad) {
    listener.onAdFinished((AdView) ad);
  }

  public static void notifyAdClicked(
      SimpleAdViewListener listener,
      Object ad,
      SystemComponent component,
      ClickData clickData
  ) {
    listener.onAdClicked((AdView) ad, component, clickData);
  }

  public static void notifyOpenPrivacySheet(
      SimpleAdViewListener listener,
      Object ad,
      PrivacySheetParams privacySheetParams
  ) {
    listener.onOpenPrivacySheet((AdView) ad, privacySheetParams);
  }

  public static void notifyAdDisappeared(SimpleAdViewListener listener, Object ad) {
    listener.onAdDisappeared((AdView) ad);
  }

  public static void notifyAdAppeared(SimpleAdViewListener listener, Object ad) {
    listener.onAdAppeared((AdView) ad);
  }

  public static void notifyAdExpired(SimpleAdViewListener listener, Object ad) {
    listener.onAdExpired((AdView) ad);
  }
}
