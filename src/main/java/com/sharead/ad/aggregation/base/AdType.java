/*
 * The constant names also serve as key prefixes in AdBlockManager.
 */
package com.sharead.ad.aggregation.base;

/** The ad formats the aggregation layer serves. */
public enum AdType {
    Interstitial,
    Banner,
    Native
}
