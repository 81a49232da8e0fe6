/*
 * Holds one constant, so any switch over this type has a single case.
 */
package com.sharead.ad.aggregation.base;

/** The mediation platform behind an ad wrapper. */
public enum AdPlatformType {
    TOPON
}
