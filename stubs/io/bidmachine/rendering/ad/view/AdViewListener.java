// Stand-in for the ad SDK's ad view listener: the twelve callbacks of an ad.
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Error;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.viewabilitytracker.model.ActionEvent;

public interface AdViewListener<T> {

    void onAdLoaded(T ad);

    void onAdFailToLoad(T ad, Error error);

    void onAdExpired(T ad);

    void onAdShown(T ad);

    void onAdFailToShow(T ad, Error error);

    void onAdClicked(T ad, SystemComponent systemComponent, ClickData clickData);

    void onAdFinished(T ad);

    void onAdAppeared(T ad);

    void onAdDisappeared(T ad);

    void onOpenPrivacySheet(T ad, PrivacySheetParams privacySheetParams);

    void onViewabilityEvent(T ad, ActionEvent actionEvent, Error error);

    void onBrokenCreativeEvent(T ad, BrokenCreativeEvent brokenCreativeEvent);
}
