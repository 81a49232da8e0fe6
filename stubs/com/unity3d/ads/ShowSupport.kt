// Stand-in for the ad SDK's show helpers: error texts, show extras and the activity a show uses.
package com.unity3d.ads

import android.app.Activity
import android.content.Context
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import gatewayprotocol.v1.ErrorOuterClass.PublicErrorCode

fun getShowErrorMsg(code: PublicErrorCode): String =
    when (code) {
        PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT -> "Show timed out"
        PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED -> "The ad has expired"
        PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN -> "An ad is already showing"
        else -> "Internal error while showing the ad"
    }

/** No ad player here to read the publisher's show extras, so there is nothing to hand them to. */
fun commitExtras(context: Context, activity: Activity?, configuration: ShowConfiguration?) {
}

/** The resumed activity if it is still alive, else the caller's own context when it is an activity. */
fun resolveEffectiveActivity(
    context: Context,
    currentActivity: Activity?,
    adObject: AdObject,
    sendDiagnosticEvent: SendDiagnosticEvent,
    sessionRepository: SessionRepository,
): Activity? = currentActivity?.takeUnless { it.isFinishing || it.isDestroyed } ?: context as? Activity
