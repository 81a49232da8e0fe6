/*
 * Three int constants, 2081161284 to 2081161286, valued one apart in name order.
 */
package com.talrirel.toponglobal;

public final class R$style {

    public static final int mbridge_common_activity_style = 2081161284;

    public static final int mbridge_reward_theme = 2081161285;

    public static final int mbridge_transparent_activity_style = 2081161286;
}
