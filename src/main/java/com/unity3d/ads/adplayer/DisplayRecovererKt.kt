@file:JvmName("DisplayRecovererKt")

package com.unity3d.ads.adplayer

import android.content.Context
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Creates a new [DisplayRecovererFactory] that constructs and starts a [DisplayRecoverer].
 * Checks if full screen display recovery is enabled in the session repository before instantiating a new recoverer.
 *
 * @return A [DisplayRecovererFactory] that can create [DisplayRecoverer] instances.
 */
internal fun displayRecovererFactory(
    sessionRepository: SessionRepository,
    focusRepository: FocusRepository,
    sendDiagnosticEvent: SendDiagnosticEvent,
    context: Context,
    orientationRepository: OrientationRepository
): DisplayRecovererFactory {
    // The feature flag is read on every factory call, not once when the factory is created, so a
    // flag change affects later shows.
    return DisplayRecovererFactory { opportunityId, adObject, showOptions, scope ->
        if (sessionRepository.featureFlags.recoverFullscreenDisplayEnabled) {
            // The recoverer starts in the caller's scope, so it stops when that scope is
            // cancelled.
            DisplayRecoverer(
                opportunityId,
                adObject,
                sessionRepository,
                focusRepository,
                sendDiagnosticEvent,
                context,
                orientationRepository,
                showOptions
            ).apply { start(scope) }
        } else {
            // Callers must handle having no recoverer when the feature is off.
            null
        }
    }
}
