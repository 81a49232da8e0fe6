/*
 * Assigns a creative profile to a bid Ad in priority order: the user-interactive attribute marks
 * it playable, non-native display markup goes to CreativeProfileClassifier, and anything else gets
 * the default profile.
 */
package io.bidmachine.models

import com.explorestack.protobuf.adcom.Ad
import com.explorestack.protobuf.adcom.CreativeAttribute
import io.bidmachine.rendering.model.engagedclick.CreativeProfile
import io.bidmachine.rendering.model.engagedclick.CreativeProfileInfo
import io.bidmachine.rendering.model.engagedclick.ProfileSource
import io.bidmachine.rendering.utils.CreativeProfileClassifier

internal fun Ad.classifyCreativeProfile(): CreativeProfileInfo {
    // This check runs first, so an interactive ad is playable even if it also has display markup.
    if (attrList.contains(CreativeAttribute.CREATIVE_ATTRIBUTE_USER_INTERACTIVE)) {
        return CreativeProfileInfo(
            CreativeProfile.PLAYABLE,
            ProfileSource.BID_ATTR_13,
        )
    }

    if (hasDisplay() && !display.hasNative()) {
        return CreativeProfileClassifier.classifyByMarkup(display.adm)
    }

    return CreativeProfileInfo.DEFAULT_CREATIVE_PROFILE_INFO
}
