package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.ClickData;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.rendering.model.animation.AnimationParams;
import io.bidmachine.util.SystemComponent;

import share.talrirel.cache.AnimationCallback;

/**
 * Callbacks a controller raises for playback outcomes (skipped, muted, finished, end), broken
 * creatives, clicks and privacy sheets. Each animation request passes an AnimationCallback.
 */
public interface ControllerCallbacks {

    void onSkipped();

    void onBroken(BrokenCreativeEvent brokenCreativeEvent);

    void showPrivacySheet(PrivacySheetParams privacyParams);

    void playAnimation(AnimationParams params, AnimationCallback callback);

    void onComponentClicked(SystemComponent component, ClickData clickData);

    void onMuted();

    void showAnimation(AnimationParams params, AnimationCallback callback);

    void hideAnimation(AnimationParams params, AnimationCallback callback);

    void onFinished();

    void resumeAnimation(AnimationParams params, AnimationCallback callback);

    void onEnd();
}
