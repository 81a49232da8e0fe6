// Stand-in for the ad SDK's small extensions: opportunity id to UUID, duration in milliseconds.
package com.unity3d.ads.core.extensions

import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit

fun String.toUUID(): UUID = UUID.fromString(this)

fun Duration.elapsedMillis(): Double = toDouble(DurationUnit.MILLISECONDS)
