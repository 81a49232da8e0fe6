package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.rendering.model.animation.AnimationParams;
import io.bidmachine.util.SystemComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks a controller raises for playback outcomes (skipped, muted, finished, end), broken
 * creatives, clicks and privacy sheets. Each animation request passes a completion callback.
 */
public interface ControllerCallbacks {

    void onSkipped();

    void onBroken(BrokenCreativeEvent brokenCreativeEvent);

    void showPrivacySheet(PrivacySheetParams privacyParams);

    void playAnimation(AnimationParams params, Function0<Unit> callback);

    void onComponentClicked(SystemComponent component, ClickData clickData);

    void onMuted();

    void showAnimation(AnimationParams params, Function0<Unit> callback);

    void hideAnimation(AnimationParams params, Function0<Unit> callback);

    void onFinished();

    void resumeAnimation(AnimationParams params, Function0<Unit> callback);

    void onEnd();
}
