// Stand-in for the ad SDK's full-screen ad: each static accessor hands on to the ad's own step of the same name.
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Error;
import io.bidmachine.util.SystemComponent;

public interface FullScreenAd {

    void ሟ();

    void ቮ();

    void స(SystemComponent component, ClickData clickData);

    void Ѡ(Error error);

    void ࠚ();

    void щ(PrivacySheetParams params);

    void ಶ(BrokenCreativeEvent event);

    void ቼ(Error error);

    static void ሟ(FullScreenAd ad) {
        ad.ሟ();
    }

    static void ቮ(FullScreenAd ad) {
        ad.ቮ();
    }

    static void స(FullScreenAd ad, SystemComponent component, ClickData clickData) {
        ad.స(component, clickData);
    }

    static void Ѡ(FullScreenAd ad, Error error) {
        ad.Ѡ(error);
    }

    static void ࠚ(FullScreenAd ad) {
        ad.ࠚ();
    }

    static void щ(FullScreenAd ad, PrivacySheetParams params) {
        ad.щ(params);
    }

    static void ಶ(FullScreenAd ad, BrokenCreativeEvent event) {
        ad.ಶ(event);
    }

    static void ቼ(FullScreenAd ad, Error error) {
        ad.ቼ(error);
    }
}
