// Stand-in for the ad SDK's full-screen ad listener: every callback an empty default.
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Error;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

public interface SimpleFullScreenAdListener {

    default void onAdLoaded(FullScreenAd ad) {
    }

    default void onAdFailToLoad(FullScreenAd ad, Error error) {
    }

    default void onAdExpired(FullScreenAd ad) {
    }

    default void onAdShown(FullScreenAd ad) {
    }

    default void onAdFailToShow(FullScreenAd ad, Error error) {
    }

    default void onAdClicked(FullScreenAd ad, SystemComponent component, ClickData clickData) {
    }

    default void onAdFinished(FullScreenAd ad) {
    }

    default void onAdAppeared(FullScreenAd ad) {
    }

    default void onAdDisappeared(FullScreenAd ad) {
    }

    default void onOpenPrivacySheet(FullScreenAd ad, PrivacySheetParams params) {
    }

    default void onViewabilityEvent(FullScreenAd ad, ActionEvent event, Error error) {
    }

    default void onBrokenCreativeEvent(FullScreenAd ad, BrokenCreativeEvent event) {
    }
}
