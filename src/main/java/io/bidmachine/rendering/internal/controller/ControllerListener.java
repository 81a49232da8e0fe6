/*
 * Receives a controller's events: load, prepare, display, view attach, change and detach, expand
 * and collapse, hide and close, refresh, and pause, resume, stop and destroy, plus broken
 * creatives, clicks, privacy sheets and animation requests. Load, close, expand and collapse
 * events carry the AdState. Prepare results carry the ControllerStateListener. Each failure
 * variant adds an Error, and each animation request passes a completion callback.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.state.AdState;
import io.bidmachine.rendering.internal.view.AdViewHandle;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.rendering.model.animation.AnimationParams;
import io.bidmachine.util.SystemComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ControllerListener {
    void onDisplayed();

    void onLoaded(AdState adState);

    void onLoadFailed(AdState adState, io.bidmachine.util.Error error);

    void onPrepared(ControllerStateListener controllerStateListener);

    void onPrepareFailed(ControllerStateListener controllerStateListener, io.bidmachine.util.Error error);

    void onViewAttached(AdViewHandle adView);

    void onBrokenCreative(BrokenCreativeEvent brokenCreativeEvent);

    void showPrivacySheet(PrivacySheetParams privacyParams);

    void playAnimation(AnimationParams params, Function0<Unit> callback);

    void onComponentClicked(SystemComponent component, ClickData clickData);

    void onHidden();

    void onClosed(AdState adState);

    void onCloseFailed(AdState adState, io.bidmachine.util.Error error);

    void onViewChanged(AdViewHandle adView);

    void hideAnimation(AnimationParams params, Function0<Unit> callback);

    void onRefresh();

    void onExpanded(AdState adState);

    void onViewDetached(AdViewHandle adView);

    void onPause();

    void onCollapsed(AdState adState);

    void onResume();

    void onStop();

    void onDestroy();
}
