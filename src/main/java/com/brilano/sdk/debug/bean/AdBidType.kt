/*
 * The model reads these by name from bid_type; AdSourceData defaults to WF.
 */
package com.brilano.sdk.debug.bean

/** How an ad source competes: waterfall, client-side or server-side bidding. */
enum class AdBidType {
    WF, C2S, S2S
}
