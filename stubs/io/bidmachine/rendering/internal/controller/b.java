// Stand-in for the ad SDK's phase starter: Ⴡ starts a phase with its params.
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.AdPhaseParams;

public interface b {

    void startPhase(AdPhaseParams params);

    static void Ⴡ(b controller, AdPhaseParams params) {
        controller.startPhase(params);
    }
}
