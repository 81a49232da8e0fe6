/*
 * Pairs a creative profile with the source of that profile; the default is REGULAR with source
 * NONE.
 */
package io.bidmachine.rendering.model.engagedclick

class CreativeProfileInfo(
    val creativeProfile: CreativeProfile,
    val profileSource: ProfileSource
) {

    companion object {
        val DEFAULT_CREATIVE_PROFILE_INFO: CreativeProfileInfo =
            CreativeProfileInfo(CreativeProfile.REGULAR, ProfileSource.NONE)
    }
}
