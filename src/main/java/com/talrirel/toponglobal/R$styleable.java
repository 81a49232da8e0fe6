/*
 * Seven int arrays whose 29 elements, together with the nine R$attr constants, cover every value
 * from 2080505856 to 2080505893 exactly once, each array listing its elements in ascending order.
 * An array field is not a compile-time constant, so reading classes fetch it at run time.
 */
package com.talrirel.toponglobal;

public final class R$styleable {

    public static final int[] mbridgeSingleAttrIds = { 2080505862 };

    public static final int[] mbridgeSequentialAttrIds = {
            2080505863,
            2080505864,
            2080505865,
            2080505866,
            2080505867,
            2080505868,
            2080505869
    };

    /**
     * Two separate runs, 2080505860 to 2080505861 and 2080505872 to 2080505876; the values between
     * them sit in the single, sequential and pair arrays.
     */
    public static final int[] mbridgeMixedAttrIds = {
            2080505860,
            2080505861,
            2080505872,
            2080505873,
            2080505874,
            2080505875,
            2080505876
    };

    public static final int[] mbridgePairAttrIds = {
            2080505870,
            2080505871
    };

    public static final int[] mbridgeTripleAttrIds = {
            2080505856,
            2080505857,
            2080505859
    };

    public static final int[] mbridgeOctetAttrIds = {
            2080505858,
            2080505877,
            2080505879,
            2080505880,
            2080505890,
            2080505891,
            2080505892,
            2080505893
    };

    public static final int[] mbridgeSingleSecondAttrIds = { 2080505878 };
}
