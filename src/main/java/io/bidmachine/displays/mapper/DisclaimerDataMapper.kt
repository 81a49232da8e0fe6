/*
 * Turns a native asset's disclaimer into DisclaimerData, giving null when the asset has none.
 */
package io.bidmachine.displays.mapper

import com.explorestack.protobuf.adcom.Ad
import io.bidmachine.internal.DisclaimerData
import io.bidmachine.util.toRatio

internal class DisclaimerDataMapper {

    fun map(asset: Ad.Display.Native.Asset): DisclaimerData? {
        // runCatching turns any exception while reading or building the data into null.
        return runCatching {
            if (asset.hasDisclaimer()) {
                val disclaimer = asset.disclaimer
                DisclaimerData(
                    disclaimer.text,
                    // Percent value converted to a 0..1 ratio
                    disclaimer.percent.toRatio(100f),
                )
            } else {
                null
            }
        }.getOrNull()
    }
}
