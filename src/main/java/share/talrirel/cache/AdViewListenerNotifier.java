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
  public static void validateAd(SimpleAdViewListener s, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdForListener(SimpleAdViewListener s, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdForLoad(SimpleAdViewListener s, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdForShow(SimpleAdViewListener s, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdForDestroy(SimpleAdViewListener s, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdForFinish(SimpleAdViewListener s, AdView ad) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdAndError(SimpleAdViewListener s, AdView ad, Error error) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(error, "error");
  }

  public static void validateAdAndErrorForFail(SimpleAdViewListener s, AdView ad, Error error) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(error, "error");
  }

  public static void validateAdAndActionEvent(
      SimpleAdViewListener s,
      AdView ad,
      ActionEvent event,
      Error error
  ) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(event, "actionEvent");
  }

  public static void validateAdClick(
      SimpleAdViewListener s,
      AdView ad,
      SystemComponent component,
      ClickData clickData
  ) {
    Intrinsics.checkNotNullParameter(ad, "ad");
  }

  public static void validateAdAndBrokenCreative(
      SimpleAdViewListener s,
      AdView ad,
      BrokenCreativeEvent brokenCreativeEvent
  ) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(brokenCreativeEvent, "brokenCreativeEvent");
  }

  public static void validatePrivacySheet(
      SimpleAdViewListener s,
      AdView ad,
      PrivacySheetParams params
  ) {
    Intrinsics.checkNotNullParameter(ad, "ad");
    Intrinsics.checkNotNullParameter(params, "privacySheetParams");
  }

  public static void notifyAdFailToLoad(SimpleAdViewListener s, Object ad, Error error) {
    s.onAdFailToLoad((AdView) ad, error);
  }

  public static void notifyAdLoaded(SimpleAdViewListener s, Object ad) {
    s.onAdLoaded((AdView) ad);
  }

  public static void notifyAdFailToShow(SimpleAdViewListener s, Object ad, Error error) {
    s.onAdFailToShow((AdView) ad, error);
  }

  public static void notifyAdShown(SimpleAdViewListener s, Object ad) {
    s.onAdShown((AdView) ad);
  }

  public static void notifyViewabilityEvent(
      SimpleAdViewListener s,
      Object ad,
      ActionEvent event,
      Error error
  ) {
    s.onViewabilityEvent((AdView) ad, event, error);
  }

  public static void notifyBrokenCreative(
      SimpleAdViewListener s,
      Object ad,
      BrokenCreativeEvent brokenCreativeEvent
  ) {
    s.onBrokenCreativeEvent((AdView) ad, brokenCreativeEvent);
  }

  public static void notifyAdFinished(SimpleAdViewListener s, Object ad) {
    s.onAdFinished((AdView) ad);
  }

  public static void notifyAdClicked(
      SimpleAdViewListener s,
      Object ad,
      SystemComponent c,
      ClickData clickData
  ) {
    s.onAdClicked((AdView) ad, c, clickData);
  }

  public static void notifyOpenPrivacySheet(
      SimpleAdViewListener s,
      Object ad,
      PrivacySheetParams privacySheetParams
  ) {
    s.onOpenPrivacySheet((AdView) ad, privacySheetParams);
  }

  public static void notifyAdDisappeared(SimpleAdViewListener s, Object ad) {
    s.onAdDisappeared((AdView) ad);
  }

  public static void notifyAdAppeared(SimpleAdViewListener s, Object ad) {
    s.onAdAppeared((AdView) ad);
  }

  public static void notifyAdExpired(SimpleAdViewListener s, Object ad) {
    s.onAdExpired((AdView) ad);
  }
}
