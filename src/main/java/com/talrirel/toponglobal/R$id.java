/*
 * A run of 187 int constants, one per id name, valued 2080768562 through 2080768748 and assigned
 * one apart in character-code order of the names: upper-case letters and digits sort before the
 * underscore, and the underscore before lower-case letters. As static final ints set from
 * literals, the numbers are copied into each reading class when it is compiled. Some names also
 * appear in R$layout with a different value, so the enclosing class, not the name alone, picks the
 * number.
 */
package com.talrirel.toponglobal;

public final class R$id {

    /**
     * One of the three camelCase names that take the lowest values, 2080768562 to 2080768564: 'A',
     * 'C' and 'D' have codes 65, 67 and 68, all below the underscore's 95, so mbridgeAttached,
     * mbridgeClicked and mbridgeDetached come before every mbridge_ name.
     */
    public static final int mbridgeAttached = 2080768562;

    public static final int mbridgeClicked = 2080768563;

    public static final int mbridgeDetached = 2080768564;

    /**
     * First underscore name, at position 3: 2080768562 plus 3 gives 2080768565.
     */
    public static final int mbridge_alertview_close_button = 2080768565;

    /**
     * The alertview entries order by the word after alertview_: close_button, contentview,
     * continue_button, titleview; contentview precedes continue_button because 'e' comes before
     * 'i' at their fifth letters.
     */
    public static final int mbridge_alertview_contentview = 2080768566;

    public static final int mbridge_alertview_continue_button = 2080768567;

    public static final int mbridge_alertview_titleview = 2080768568;

    public static final int mbridge_animation_click_view = 2080768569;

    public static final int mbridge_bottom_finger_bg = 2080768570;

    public static final int mbridge_bottom_icon_iv = 2080768571;

    public static final int mbridge_bottom_item_rl = 2080768572;

    public static final int mbridge_bottom_iv = 2080768573;

    public static final int mbridge_bottom_play_bg = 2080768574;

    /**
     * bottom_ration precedes bottom_title_tv since 'r' comes before 't', giving 2080768575 and
     * 2080768576.
     */
    public static final int mbridge_bottom_ration = 2080768575;

    public static final int mbridge_bottom_title_tv = 2080768576;

    /**
     * Its number, 2080768577, differs from R$layout's field of the same name, 2080899358.
     */
    public static final int mbridge_bt_container = 2080768577;

    /**
     * Sorts directly after mbridge_bt_container because that name is its prefix, so its value is
     * one higher.
     */
    public static final int mbridge_bt_container_root = 2080768578;

    public static final int mbridge_center_view = 2080768579;

    public static final int mbridge_choice_frl = 2080768580;

    public static final int mbridge_choice_one_countdown_tv = 2080768581;

    public static final int mbridge_cta_layout = 2080768582;

    public static final int mbridge_ec_layout_center = 2080768583;

    public static final int mbridge_ec_layout_top = 2080768584;

    public static final int mbridge_full_animation_content = 2080768585;

    public static final int mbridge_full_animation_player = 2080768586;

    public static final int mbridge_full_iv_close = 2080768587;

    public static final int mbridge_full_pb_loading = 2080768588;

    public static final int mbridge_full_player_parent = 2080768589;

    public static final int mbridge_full_rl_close = 2080768590;

    public static final int mbridge_full_rl_playcontainer = 2080768591;

    public static final int mbridge_full_tv_display_content = 2080768592;

    public static final int mbridge_full_tv_display_description = 2080768593;

    public static final int mbridge_full_tv_display_icon = 2080768594;

    public static final int mbridge_full_tv_display_title = 2080768595;

    public static final int mbridge_full_tv_feeds_star = 2080768596;

    public static final int mbridge_full_tv_install = 2080768597;

    /**
     * The interstitial trio orders as iv_close, pb, wv by the letters after interstitial_, at
     * 2080768598 to 2080768600.
     */
    public static final int mbridge_interstitial_iv_close = 2080768598;

    public static final int mbridge_interstitial_pb = 2080768599;

    public static final int mbridge_interstitial_wv = 2080768600;

    public static final int mbridge_iv_adbanner = 2080768601;

    public static final int mbridge_iv_adbanner_bg = 2080768602;

    public static final int mbridge_iv_appicon = 2080768603;

    public static final int mbridge_iv_close = 2080768604;

    public static final int mbridge_iv_flag = 2080768605;

    /**
     * mbridge_iv_iconbg follows this entry at 2080768607, the same prefix rule that places
     * progressBar1 after progressBar.
     */
    public static final int mbridge_iv_icon = 2080768606;

    public static final int mbridge_iv_iconbg = 2080768607;

    public static final int mbridge_iv_link = 2080768608;

    public static final int mbridge_iv_logo = 2080768609;

    public static final int mbridge_iv_pause = 2080768610;

    public static final int mbridge_iv_play = 2080768611;

    public static final int mbridge_iv_playend_pic = 2080768612;

    /**
     * mbridge_iv_sound_animation follows this entry at 2080768614 because a name that extends
     * another sorts after it.
     */
    public static final int mbridge_iv_sound = 2080768613;

    public static final int mbridge_iv_sound_animation = 2080768614;

    public static final int mbridge_iv_vastclose = 2080768615;

    public static final int mbridge_iv_vastok = 2080768616;

    public static final int mbridge_layout_bottomLayout = 2080768617;

    public static final int mbridge_ll_loading = 2080768618;

    /**
     * Sorts after mbridge_ll_loading because 'p' follows 'l' after the shared mbridge_ll_ prefix.
     */
    public static final int mbridge_ll_playerview_container = 2080768619;

    public static final int mbridge_lv_desc_tv = 2080768620;

    public static final int mbridge_lv_icon_iv = 2080768621;

    public static final int mbridge_lv_item_rl = 2080768622;

    /**
     * The mbridge_lv_iv group orders as iv, iv_bg, iv_burl, iv_cover: the bare name first, then
     * suffixes alphabetically, at 2080768623 to 2080768626.
     */
    public static final int mbridge_lv_iv = 2080768623;

    public static final int mbridge_lv_iv_bg = 2080768624;

    public static final int mbridge_lv_iv_burl = 2080768625;

    public static final int mbridge_lv_iv_cover = 2080768626;

    public static final int mbridge_lv_sv_starlevel = 2080768627;

    public static final int mbridge_lv_title_tv = 2080768628;

    public static final int mbridge_lv_tv_install = 2080768629;

    public static final int mbridge_more_offer_ll_item = 2080768630;

    public static final int mbridge_moreoffer_hls = 2080768631;

    public static final int mbridge_my_big_img = 2080768632;

    public static final int mbridge_native_ec_controller = 2080768633;

    public static final int mbridge_native_ec_layer_layout = 2080768634;

    public static final int mbridge_native_ec_layout = 2080768635;

    public static final int mbridge_native_ec_rl = 2080768636;

    public static final int mbridge_native_endcard_feed_btn = 2080768637;

    /**
     * Sits between the mbridge_native_endcard name and mbridge_native_pb since 'o' falls between
     * 'e' and 'p'.
     */
    public static final int mbridge_native_order_camp_controller = 2080768638;

    public static final int mbridge_native_order_camp_feed_btn = 2080768639;

    public static final int mbridge_native_pb = 2080768640;

    public static final int mbridge_native_rl_root = 2080768641;

    public static final int mbridge_nativex_webview_layout = 2080768642;

    public static final int mbridge_nativex_webview_layout_webview = 2080768643;

    /**
     * Within the order_view names, h_lv, iv_close and lv sort by first letter h, i, l, giving
     * 2080768644 to 2080768646; mbridge_order_viewed_tv follows because 'e' outranks the
     * underscore.
     */
    public static final int mbridge_order_view_h_lv = 2080768644;

    public static final int mbridge_order_view_iv_close = 2080768645;

    public static final int mbridge_order_view_lv = 2080768646;

    public static final int mbridge_order_viewed_tv = 2080768647;

    public static final int mbridge_playercommon_ll_loading = 2080768648;

    public static final int mbridge_playercommon_ll_sur_container = 2080768649;

    public static final int mbridge_playercommon_rl_root = 2080768650;

    /**
     * mbridge_progress, mbridge_progressBar and mbridge_progressBar1 take 2080768651 to
     * 2080768653: each name extends the previous one, so each sorts just after it.
     */
    public static final int mbridge_progress = 2080768651;

    public static final int mbridge_progressBar = 2080768652;

    public static final int mbridge_progressBar1 = 2080768653;

    /**
     * Position 92, so 2080768562 plus 92 is 2080768654, the first of the mbridge_reward names.
     */
    public static final int mbridge_reward_bottom_layout = 2080768654;

    public static final int mbridge_reward_bottom_widget = 2080768655;

    public static final int mbridge_reward_choice_one_like_iv = 2080768656;

    public static final int mbridge_reward_click_tv = 2080768657;

    public static final int mbridge_reward_cta_layout = 2080768658;

    public static final int mbridge_reward_desc_tv = 2080768659;

    public static final int mbridge_reward_end_card_item_iv = 2080768660;

    public static final int mbridge_reward_end_card_item_title_tv = 2080768661;

    public static final int mbridge_reward_end_card_like_tv = 2080768662;

    public static final int mbridge_reward_end_card_more_offer_rl = 2080768663;

    public static final int mbridge_reward_end_card_offer_title_rl = 2080768664;

    public static final int mbridge_reward_header_layout = 2080768665;

    public static final int mbridge_reward_icon_riv = 2080768666;

    /**
     * logo_iv at 2080768667 then popview at 2080768668, since 'l' precedes 'p' after
     * mbridge_reward_.
     */
    public static final int mbridge_reward_logo_iv = 2080768667;

    public static final int mbridge_reward_popview = 2080768668;

    public static final int mbridge_reward_root_container = 2080768669;

    public static final int mbridge_reward_scale_webview_layout = 2080768670;

    public static final int mbridge_reward_segment_progressbar = 2080768671;

    public static final int mbridge_reward_stars_mllv = 2080768672;

    public static final int mbridge_reward_title_tv = 2080768673;

    public static final int mbridge_rl_content = 2080768674;

    public static final int mbridge_rl_mediaview_root = 2080768675;

    /**
     * Third mbridge_rl_ name after content and mediaview_root, placed last because 'p' follows
     * 'm'.
     */
    public static final int mbridge_rl_playing_close = 2080768676;

    public static final int mbridge_sound_switch = 2080768677;

    /**
     * The mbridge_splash names run from here, 2080768678, to mbridge_splash_tv_title, 2080768696,
     * for 19 entries.
     */
    public static final int mbridge_splash_feedback = 2080768678;

    public static final int mbridge_splash_iv_foregroundimage = 2080768679;

    public static final int mbridge_splash_iv_icon = 2080768680;

    public static final int mbridge_splash_iv_image = 2080768681;

    public static final int mbridge_splash_iv_image_bg = 2080768682;

    public static final int mbridge_splash_iv_link = 2080768683;

    public static final int mbridge_splash_landscape_foreground = 2080768684;

    public static final int mbridge_splash_layout_appinfo = 2080768685;

    public static final int mbridge_splash_layout_foreground = 2080768686;

    public static final int mbridge_splash_topcontroller = 2080768687;

    public static final int mbridge_splash_tv_adcircle = 2080768688;

    public static final int mbridge_splash_tv_adrect = 2080768689;

    public static final int mbridge_splash_tv_app_desc = 2080768690;

    public static final int mbridge_splash_tv_appinfo = 2080768691;

    public static final int mbridge_splash_tv_click = 2080768692;

    public static final int mbridge_splash_tv_permission = 2080768693;

    public static final int mbridge_splash_tv_privacy = 2080768694;

    public static final int mbridge_splash_tv_skip = 2080768695;

    public static final int mbridge_splash_tv_title = 2080768696;

    /**
     * Takes 2080768697, right after the splash names end, because 'v' in sv follows 'p' in splash.
     */
    public static final int mbridge_sv_starlevel = 2080768697;

    public static final int mbridge_tag_icon = 2080768698;

    public static final int mbridge_tag_title = 2080768699;

    public static final int mbridge_temp_container = 2080768700;

    /**
     * textView, text_layout and textureview sort by the character after text: 'V' is 86, '_' is 95
     * and 'u' is 117, so they take 2080768701, 2080768702 and 2080768703 in that order.
     */
    public static final int mbridge_textView = 2080768701;

    public static final int mbridge_text_layout = 2080768702;

    public static final int mbridge_textureview = 2080768703;

    public static final int mbridge_title_layout = 2080768704;

    public static final int mbridge_top_control = 2080768705;

    /**
     * The top entries repeat the bottom entries' suffixes in the same order, finger_bg, icon_iv,
     * item_rl, iv, play_bg, ration and title_tv, each 136 values higher than its bottom
     * counterpart.
     */
    public static final int mbridge_top_finger_bg = 2080768706;

    public static final int mbridge_top_icon_iv = 2080768707;

    public static final int mbridge_top_item_rl = 2080768708;

    public static final int mbridge_top_iv = 2080768709;

    public static final int mbridge_top_play_bg = 2080768710;

    public static final int mbridge_top_ration = 2080768711;

    public static final int mbridge_top_title_tv = 2080768712;

    public static final int mbridge_tv_appdesc = 2080768713;

    public static final int mbridge_tv_apptitle = 2080768714;

    public static final int mbridge_tv_count = 2080768715;

    public static final int mbridge_tv_cta = 2080768716;

    public static final int mbridge_tv_desc = 2080768717;

    public static final int mbridge_tv_flag = 2080768718;

    public static final int mbridge_tv_install = 2080768719;

    /**
     * mbridge_tv_number_layout follows at 2080768721 because it extends this name;
     * mbridge_tv_reward_status comes next since 'r' follows 'n'.
     */
    public static final int mbridge_tv_number = 2080768720;

    public static final int mbridge_tv_number_layout = 2080768721;

    public static final int mbridge_tv_reward_status = 2080768722;

    public static final int mbridge_tv_title = 2080768723;

    public static final int mbridge_tv_vasttag = 2080768724;

    public static final int mbridge_tv_vasttitle = 2080768725;

    public static final int mbridge_vec_btn = 2080768726;

    public static final int mbridge_vec_iv_close = 2080768727;

    public static final int mbridge_vec_iv_icon = 2080768728;

    public static final int mbridge_vec_tv_desc = 2080768729;

    public static final int mbridge_vec_tv_title = 2080768730;

    /**
     * mbridge_vfpv and mbridge_vfpv_fl are adjacent, 2080768731 and 2080768732, for the same
     * prefix reason as the bt_container pair.
     */
    public static final int mbridge_vfpv = 2080768731;

    public static final int mbridge_vfpv_fl = 2080768732;

    /**
     * The six mbridge_video_common_alertview entries order by suffix: cancel_button,
     * confirm_button, contentview, contentview_scrollview, private_action_button, titleview,
     * numbered 2080768733 to 2080768738.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2080768733;

    public static final int mbridge_video_common_alertview_confirm_button = 2080768734;

    public static final int mbridge_video_common_alertview_contentview = 2080768735;

    public static final int mbridge_video_common_alertview_contentview_scrollview = 2080768736;

    public static final int mbridge_video_common_alertview_private_action_button = 2080768737;

    public static final int mbridge_video_common_alertview_titleview = 2080768738;

    public static final int mbridge_video_progress_bar = 2080768739;

    public static final int mbridge_video_templete_container = 2080768740;

    public static final int mbridge_video_templete_progressbar = 2080768741;

    public static final int mbridge_video_templete_videoview = 2080768742;

    public static final int mbridge_video_templete_webview_parent = 2080768743;

    public static final int mbridge_videoview_bg = 2080768744;

    public static final int mbridge_view_cover = 2080768745;

    public static final int mbridge_viewgroup_ctaroot = 2080768746;

    public static final int mbridge_windwv_close = 2080768747;

    /**
     * Last entry at position 186: 2080768562 plus 186 gives 2080768748, so 187 values with no gap.
     */
    public static final int mbridge_windwv_content_rl = 2080768748;
}
