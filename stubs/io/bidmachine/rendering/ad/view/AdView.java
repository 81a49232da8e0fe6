// Stand-in for the ad SDK's ad view: each static accessor hands on to the view's own step of the same name.
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.internal.controller.e;
import io.bidmachine.rendering.internal.view.f;
import io.bidmachine.rendering.model.animation.AnimationParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AdView {

    void ᄛ(AnimationParams params, Function0<Unit> callback);

    void స(f layout);

    void ׯ(e controller);

    void ࠚ();

    static void ᄛ(AdView view, AnimationParams params, Function0<Unit> callback) {
        view.ᄛ(params, callback);
    }

    static void స(AdView view, f layout) {
        view.స(layout);
    }

    static void ׯ(e controller, AdView view) {
        view.ׯ(controller);
    }

    static void ࠚ(AdView view) {
        view.ࠚ();
    }
}
