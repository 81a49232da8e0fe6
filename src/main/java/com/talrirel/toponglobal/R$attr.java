/*
 * Nine int constants holding consecutive values 2080505881 through 2080505889 in name order; the
 * arrays in R$styleable use every value from 2080505856 to 2080505893 except exactly these nine.
 */
package com.talrirel.toponglobal;

public final class R$attr {

    public static final int mbridge_click = 2080505881;

    public static final int mbridge_data = 2080505882;

    public static final int mbridge_effect = 2080505883;

    public static final int mbridge_effect_strategy = 2080505884;

    public static final int mbridge_imageEffect = 2080505885;

    public static final int mbridge_radius = 2080505886;

    public static final int mbridge_report = 2080505887;

    public static final int mbridge_strategy = 2080505888;

    public static final int mbridge_visible = 2080505889;
}
