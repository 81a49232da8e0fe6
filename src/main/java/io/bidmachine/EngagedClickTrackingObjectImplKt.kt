/*
 * Converts an engaged-click report into a protobuf Value wrapping a Struct, which
 * EngagedClickTrackingObjectImpl forwards to the ad callback.
 */
@file:JvmName("EngagedClickTrackingObjectImplKt")

package io.bidmachine

import com.google.protobuf.Struct
import com.google.protobuf.Value
import io.bidmachine.rendering.model.engagedclick.EngagedClickReport
import io.bidmachine.utils.putField
import io.bidmachine.utils.toProtoValue

private const val KEY_ACTION = "action"

private const val KEY_CREATIVE_PROFILE = "creative_profile"

private const val KEY_PROFILE_SOURCE = "profile_source"

private const val KEY_DIFF_SCORE = "diff_score"

private const val KEY_INTERACTION_DURATION_MS = "interaction_duration_ms"

private const val KEY_AMBIENT_DIFF = "ambient_diff"

private const val KEY_ENGAGED_CLICK_CONTEXT = "engaged_click_context"

/**
 * Any exception thrown while building is caught and turned into null, which makes the caller drop
 * the report.
 */
internal fun EngagedClickReport.toContextValue(): Value? {
    return runCatching {
        Struct.newBuilder()
            .putField(KEY_ACTION, engagedClickAction.value)
            .putField(KEY_CREATIVE_PROFILE, profile.value)
            .putField(KEY_PROFILE_SOURCE, source.value)
            .putField(KEY_INTERACTION_DURATION_MS, interactionDurationMs)
            .apply {
                // diffScore and ambientDiff are added only when non-null and are widened to
                // Double, the numeric type a protobuf Value holds. The other four fields are
                // always written.
                diffScore?.let { putField(KEY_DIFF_SCORE, it.toDouble()) }
                ambientDiff?.let { putField(KEY_AMBIENT_DIFF, it.toDouble()) }
            }
            .toProtoValue()
    }.getOrNull()
}
