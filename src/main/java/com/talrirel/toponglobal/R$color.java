/*
 * Sixty int constants, one per color name, whose values climb by one from 2080571466 to 2080571525
 * as the names sort by character code. Each is a static final int set from a literal, so Java
 * copies the number into every class that reads it when that class is compiled, and a changed
 * value reaches a caller only after the caller is recompiled. The run overlaps none of the values
 * in the sibling R$ classes.
 */
package com.talrirel.toponglobal;

public final class R$color {

    /**
     * Lowest value of the run; a field's value is 2080571466 plus its zero-based position, so the
     * tenth field, mbridge_cpb_blue, is 2080571466 plus 9, or 2080571475.
     */
    public static final int mbridge_black = 2080571466;

    public static final int mbridge_black_66 = 2080571467;

    public static final int mbridge_black_alpha_50 = 2080571468;

    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2080571469;

    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2080571470;

    public static final int mbridge_color_999999 = 2080571471;

    public static final int mbridge_color_cc000000 = 2080571472;

    /**
     * Sorts right after mbridge_color_cc000000 because its name only adds a trailing digit, so it
     * takes the next value, 2080571473.
     */
    public static final int mbridge_color_cc0000001 = 2080571473;

    public static final int mbridge_common_white = 2080571474;

    public static final int mbridge_cpb_blue = 2080571475;

    public static final int mbridge_cpb_blue_dark = 2080571476;

    public static final int mbridge_cpb_green = 2080571477;

    public static final int mbridge_cpb_green_dark = 2080571478;

    public static final int mbridge_cpb_grey = 2080571479;

    public static final int mbridge_cpb_red = 2080571480;

    public static final int mbridge_cpb_red_dark = 2080571481;

    public static final int mbridge_cpb_white = 2080571482;

    public static final int mbridge_dd_grey = 2080571483;

    public static final int mbridge_ee_grey = 2080571484;

    public static final int mbridge_interstitial_black = 2080571485;

    public static final int mbridge_interstitial_white = 2080571486;

    public static final int mbridge_more_offer_list_bg = 2080571487;

    public static final int mbridge_nativex_cta_txt_nor = 2080571488;

    public static final int mbridge_nativex_cta_txt_pre = 2080571489;

    public static final int mbridge_nativex_land_cta_bg_nor = 2080571490;

    public static final int mbridge_nativex_por_cta_bg_nor = 2080571491;

    public static final int mbridge_nativex_por_cta_bg_pre = 2080571492;

    public static final int mbridge_nativex_sound_bg = 2080571493;

    public static final int mbridge_purple_200 = 2080571494;

    public static final int mbridge_purple_500 = 2080571495;

    public static final int mbridge_purple_700 = 2080571496;

    /**
     * Position 31 in the run, so 2080571466 plus 31 gives 2080571497; the reward names start here
     * because 'r' sorts after 'p'.
     */
    public static final int mbridge_reward_black = 2080571497;

    public static final int mbridge_reward_cta_bg = 2080571498;

    public static final int mbridge_reward_desc_textcolor = 2080571499;

    public static final int mbridge_reward_endcard_hor_bg = 2080571500;

    public static final int mbridge_reward_endcard_land_bg = 2080571501;

    public static final int mbridge_reward_endcard_line_bg = 2080571502;

    public static final int mbridge_reward_endcard_vast_bg = 2080571503;

    public static final int mbridge_reward_kiloo_background = 2080571504;

    public static final int mbridge_reward_layer_text_bg = 2080571505;

    public static final int mbridge_reward_minicard_bg = 2080571506;

    /**
     * The two names that follow only append 1 and 2, so they sort directly after this one and take
     * 2080571508 and 2080571509.
     */
    public static final int mbridge_reward_six_black_transparent = 2080571507;

    public static final int mbridge_reward_six_black_transparent1 = 2080571508;

    public static final int mbridge_reward_six_black_transparent2 = 2080571509;

    public static final int mbridge_reward_title_textcolor = 2080571510;

    public static final int mbridge_reward_white = 2080571511;

    public static final int mbridge_splash_count_time_skip_text_color = 2080571512;

    public static final int mbridge_teal_200 = 2080571513;

    public static final int mbridge_teal_700 = 2080571514;

    public static final int mbridge_video_common_alertview_bg = 2080571515;

    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2080571516;

    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2080571517;

    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2080571518;

    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2080571519;

    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2080571520;

    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2080571521;

    public static final int mbridge_video_common_alertview_content_textcolor = 2080571522;

    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2080571523;

    public static final int mbridge_video_common_alertview_title_textcolor = 2080571524;

    /**
     * Highest entry at position 59: 2080571466 plus 59 is 2080571525, giving 60 values with no
     * gap; it sorts after the mbridge_video_common names because 'w' follows 'v'.
     */
    public static final int mbridge_white = 2080571525;
}
