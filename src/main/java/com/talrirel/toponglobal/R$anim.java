/*
 * Two int constants whose values, 2080440324 and 2080440325, rise by one in name order.
 */
package com.talrirel.toponglobal;

public final class R$anim {

    public static final int mbridge_reward_activity_open = 2080440324;

    public static final int mbridge_reward_activity_stay = 2080440325;
}
