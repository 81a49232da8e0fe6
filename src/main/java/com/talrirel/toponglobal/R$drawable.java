/*
 * A run of 155 int constants, one per drawable name, valued 2080702790 through 2080702944 and
 * assigned one apart in character-code order of the names, with digits sorting before the
 * underscore and the underscore before lower-case letters. Every field is a static final int set
 * from a literal, so its number is compiled into each class that reads it, and changing it
 * requires recompiling those readers. No value here falls inside the ranges of the other R$
 * classes.
 */
package com.talrirel.toponglobal;

public final class R$drawable {

    /**
     * First entry; any field's value is 2080702790 plus its zero-based position in the list.
     */
    public static final int mbridge_arrow_down_white = 2080702790;

    public static final int mbridge_arrow_down_white_blackbg = 2080702791;

    public static final int mbridge_arrow_up_black = 2080702792;

    public static final int mbridge_arrow_up_white = 2080702793;

    public static final int mbridge_banner_close = 2080702794;

    public static final int mbridge_bottom_media_control = 2080702795;

    public static final int mbridge_cm_alertview_bg = 2080702796;

    public static final int mbridge_cm_alertview_cancel_bg = 2080702797;

    /**
     * The cancel background names follow the bare mbridge_cm_alertview_cancel_bg, the shortest of
     * the three, with _nor before _pressed at 2080702798 and 2080702799.
     */
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2080702798;

    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2080702799;

    public static final int mbridge_cm_alertview_confirm_bg = 2080702800;

    public static final int mbridge_cm_alertview_confirm_bg_nor = 2080702801;

    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2080702802;

    /**
     * Four names share the mbridge_cm_backward stem; the bare stem sorts first because it is a
     * prefix of the others, then _disabled, _nor and _selected follow alphabetically at 2080702804
     * to 2080702806.
     */
    public static final int mbridge_cm_backward = 2080702803;

    public static final int mbridge_cm_backward_disabled = 2080702804;

    public static final int mbridge_cm_backward_nor = 2080702805;

    public static final int mbridge_cm_backward_selected = 2080702806;

    public static final int mbridge_cm_browser = 2080702807;

    public static final int mbridge_cm_btn_shake = 2080702808;

    public static final int mbridge_cm_circle_50black = 2080702809;

    public static final int mbridge_cm_end_animation = 2080702810;

    /**
     * mbridge_cm_exits at 2080702811 leads its _nor and _selected variants the same way the
     * backward and forward groups do.
     */
    public static final int mbridge_cm_exits = 2080702811;

    public static final int mbridge_cm_exits_nor = 2080702812;

    public static final int mbridge_cm_exits_selected = 2080702813;

    public static final int mbridge_cm_feedback_btn_bg = 2080702814;

    public static final int mbridge_cm_feedback_choice_btn_bg = 2080702815;

    public static final int mbridge_cm_feedback_choice_btn_bg_nor = 2080702816;

    public static final int mbridge_cm_feedback_choice_btn_bg_pressed = 2080702817;

    public static final int mbridge_cm_feedback_dialog_view_bg = 2080702818;

    public static final int mbridge_cm_feedback_dialog_view_btn_bg = 2080702819;

    /**
     * The forward group has the same shape as the backward group seventeen values higher: the stem
     * plus _disabled, _nor and _selected, here valued 2080702820 to 2080702823.
     */
    public static final int mbridge_cm_forward = 2080702820;

    public static final int mbridge_cm_forward_disabled = 2080702821;

    public static final int mbridge_cm_forward_nor = 2080702822;

    public static final int mbridge_cm_forward_selected = 2080702823;

    public static final int mbridge_cm_head = 2080702824;

    public static final int mbridge_cm_highlight = 2080702825;

    public static final int mbridge_cm_progress = 2080702826;

    /**
     * Sorts between mbridge_cm_progress and mbridge_cm_progress_icon because 'd' precedes 'i',
     * giving 2080702827.
     */
    public static final int mbridge_cm_progress_drawable = 2080702827;

    public static final int mbridge_cm_progress_icon = 2080702828;

    public static final int mbridge_cm_refresh = 2080702829;

    public static final int mbridge_cm_refresh_nor = 2080702830;

    public static final int mbridge_cm_refresh_selected = 2080702831;

    public static final int mbridge_cm_tail = 2080702832;

    public static final int mbridge_cta_bg = 2080702833;

    public static final int mbridge_demo_star_nor = 2080702834;

    public static final int mbridge_demo_star_sel = 2080702835;

    public static final int mbridge_finger_media_control = 2080702836;

    public static final int mbridge_icon_click_circle = 2080702837;

    public static final int mbridge_icon_click_hand = 2080702838;

    public static final int mbridge_icon_play_bg = 2080702839;

    public static final int mbridge_interstitial_close = 2080702840;

    public static final int mbridge_interstitial_over = 2080702841;

    public static final int mbridge_native_advanced_close_icon = 2080702842;

    public static final int mbridge_native_bg_loading_camera = 2080702843;

    public static final int mbridge_nativex_close = 2080702844;

    /**
     * Position 55, so 2080702790 plus 55 gives 2080702845; the land entries precede the por
     * entries because 'l' comes before 'p'.
     */
    public static final int mbridge_nativex_cta_land_nor = 2080702845;

    public static final int mbridge_nativex_cta_land_pre = 2080702846;

    public static final int mbridge_nativex_cta_por_nor = 2080702847;

    public static final int mbridge_nativex_cta_por_pre = 2080702848;

    public static final int mbridge_nativex_full_land_close = 2080702849;

    public static final int mbridge_nativex_full_protial_close = 2080702850;

    /**
     * Sorts after mbridge_nativex_full_protial_close because, after the shared
     * mbridge_nativex_full, 'v' follows the underscore.
     */
    public static final int mbridge_nativex_fullview_background = 2080702851;

    public static final int mbridge_nativex_pause = 2080702852;

    public static final int mbridge_nativex_play = 2080702853;

    public static final int mbridge_nativex_play_bg = 2080702854;

    public static final int mbridge_nativex_play_progress = 2080702855;

    /**
     * The numbered names sound1 to sound8 take 2080702856 through 2080702863 in digit order, and
     * all sort before mbridge_nativex_sound_animation because a digit's code is lower than the
     * underscore's.
     */
    public static final int mbridge_nativex_sound1 = 2080702856;

    public static final int mbridge_nativex_sound2 = 2080702857;

    public static final int mbridge_nativex_sound3 = 2080702858;

    public static final int mbridge_nativex_sound4 = 2080702859;

    public static final int mbridge_nativex_sound5 = 2080702860;

    public static final int mbridge_nativex_sound6 = 2080702861;

    public static final int mbridge_nativex_sound7 = 2080702862;

    public static final int mbridge_nativex_sound8 = 2080702863;

    /**
     * Follows mbridge_nativex_sound8 at 2080702864; the _animation, _bg, _close and _open suffixes
     * then continue alphabetically through 2080702867.
     */
    public static final int mbridge_nativex_sound_animation = 2080702864;

    public static final int mbridge_nativex_sound_bg = 2080702865;

    public static final int mbridge_nativex_sound_close = 2080702866;

    public static final int mbridge_nativex_sound_open = 2080702867;

    public static final int mbridge_order_layout_list_bg = 2080702868;

    /**
     * The mbridge_reward run starts here at 2080702869 and ends at
     * mbridge_reward_video_time_count_num_bg, 2080702916, spanning 48 values.
     */
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2080702869;

    public static final int mbridge_reward_close = 2080702870;

    public static final int mbridge_reward_close_ec = 2080702871;

    public static final int mbridge_reward_end_card_shape_bg = 2080702872;

    public static final int mbridge_reward_end_close_shape_oval = 2080702873;

    public static final int mbridge_reward_end_land_shape = 2080702874;

    public static final int mbridge_reward_end_pager_logo = 2080702875;

    public static final int mbridge_reward_end_shape_oval = 2080702876;

    /**
     * The flag pair sorts by suffix, cn before en, giving 2080702877 and 2080702878.
     */
    public static final int mbridge_reward_flag_cn = 2080702877;

    public static final int mbridge_reward_flag_en = 2080702878;

    public static final int mbridge_reward_more_offer_default_bg = 2080702879;

    public static final int mbridge_reward_notice = 2080702880;

    public static final int mbridge_reward_popview_close = 2080702881;

    public static final int mbridge_reward_shape_choice = 2080702882;

    public static final int mbridge_reward_shape_choice_rl = 2080702883;

    public static final int mbridge_reward_shape_end_pager = 2080702884;

    public static final int mbridge_reward_shape_mf_selector = 2080702885;

    public static final int mbridge_reward_shape_mof_like_normal = 2080702886;

    public static final int mbridge_reward_shape_mof_like_pressed = 2080702887;

    public static final int mbridge_reward_shape_order = 2080702888;

    public static final int mbridge_reward_shape_order_history = 2080702889;

    public static final int mbridge_reward_shape_progress = 2080702890;

    public static final int mbridge_reward_shape_videoend_buttonbg = 2080702891;

    public static final int mbridge_reward_sound_close = 2080702892;

    public static final int mbridge_reward_sound_open = 2080702893;

    /**
     * Sixteen title names run from here to 2080702909, grouped by language word in alphabetical
     * order, with each _land name directly before its _por partner.
     */
    public static final int mbridge_reward_two_title_arabia_land = 2080702894;

    public static final int mbridge_reward_two_title_arabia_por = 2080702895;

    public static final int mbridge_reward_two_title_en_land = 2080702896;

    public static final int mbridge_reward_two_title_en_por = 2080702897;

    public static final int mbridge_reward_two_title_france_land = 2080702898;

    public static final int mbridge_reward_two_title_france_por = 2080702899;

    public static final int mbridge_reward_two_title_germany_land = 2080702900;

    public static final int mbridge_reward_two_title_germany_por = 2080702901;

    public static final int mbridge_reward_two_title_japan_land = 2080702902;

    public static final int mbridge_reward_two_title_japan_por = 2080702903;

    public static final int mbridge_reward_two_title_korea_land = 2080702904;

    public static final int mbridge_reward_two_title_korea_por = 2080702905;

    public static final int mbridge_reward_two_title_russian_land = 2080702906;

    public static final int mbridge_reward_two_title_russian_por = 2080702907;

    /**
     * Position 118, so 2080702790 plus 118 is 2080702908; the zh names carry no land or por
     * suffix, and this shorter name sorts ahead of mbridge_reward_two_title_zh_trad.
     */
    public static final int mbridge_reward_two_title_zh = 2080702908;

    public static final int mbridge_reward_two_title_zh_trad = 2080702909;

    public static final int mbridge_reward_user = 2080702910;

    public static final int mbridge_reward_vast_end_close = 2080702911;

    public static final int mbridge_reward_vast_end_ok = 2080702912;

    public static final int mbridge_reward_video_icon = 2080702913;

    public static final int mbridge_reward_video_progress_bg = 2080702914;

    public static final int mbridge_reward_video_progressbar_bg = 2080702915;

    public static final int mbridge_reward_video_time_count_num_bg = 2080702916;

    /**
     * The mbridge_shape names begin here at 2080702917, right after the mbridge_reward run ends at
     * 2080702916, since 's' follows 'r'.
     */
    public static final int mbridge_shape_btn = 2080702917;

    public static final int mbridge_shape_corners_bg = 2080702918;

    public static final int mbridge_shape_line = 2080702919;

    /**
     * Three shape_splash names sort on the word after shape_splash_: circle (2080702920), then
     * corners (2080702921), then rightbottom (2080702922); their trailing numbers play no part in
     * the order.
     */
    public static final int mbridge_shape_splash_circle_14 = 2080702920;

    public static final int mbridge_shape_splash_corners_14 = 2080702921;

    public static final int mbridge_shape_splash_rightbottom_corners_10 = 2080702922;

    public static final int mbridge_slide_hand = 2080702923;

    public static final int mbridge_slide_rightarrow = 2080702924;

    /**
     * The en and zh corner entries differ only in the final suffix, so they sit side by side at
     * 2080702925 and 2080702926.
     */
    public static final int mbridge_splash_ad_right_bottom_corner_en = 2080702925;

    public static final int mbridge_splash_ad_right_bottom_corner_zh = 2080702926;

    public static final int mbridge_splash_btn_arrow_right = 2080702927;

    public static final int mbridge_splash_btn_circle = 2080702928;

    public static final int mbridge_splash_btn_finger = 2080702929;

    public static final int mbridge_splash_btn_go = 2080702930;

    public static final int mbridge_splash_btn_light = 2080702931;

    /**
     * Sorts before mbridge_splash_button_bg_gray_55 because it is a prefix of it, and both precede
     * the green entry at 2080702934.
     */
    public static final int mbridge_splash_button_bg_gray = 2080702932;

    public static final int mbridge_splash_button_bg_gray_55 = 2080702933;

    public static final int mbridge_splash_button_bg_green = 2080702934;

    public static final int mbridge_splash_close_bg = 2080702935;

    public static final int mbridge_splash_m_circle = 2080702936;

    public static final int mbridge_splash_notice = 2080702937;

    public static final int mbridge_splash_pop_ad = 2080702938;

    public static final int mbridge_splash_pop_ad_en = 2080702939;

    public static final int mbridge_splash_popview_close = 2080702940;

    public static final int mbridge_splash_popview_default = 2080702941;

    /**
     * The star entries order as full, full_while and half by their names, at 2080702942 to
     * 2080702944.
     */
    public static final int mbridge_video_common_full_star = 2080702942;

    public static final int mbridge_video_common_full_while_star = 2080702943;

    /**
     * Last entry, at position 154: 2080702790 plus 154 gives 2080702944, so the class holds 155
     * values with none skipped.
     */
    public static final int mbridge_video_common_half_star = 2080702944;
}
