// Stand-in for the ad SDK's profile source: where the creative profile came from.
package io.bidmachine.rendering.model.engagedclick

enum class ProfileSource(val value: String) {
    NONE("none"),
    BID_ATTR_13("bid_attr_13"),
    ADM_HINT("adm_hint"),
}
