/*
 * Forty-seven int constants, one per layout name, valued 2080899356 through 2080899402 one apart
 * in character-code order of the names; the literals are compiled into every reading class. The
 * run shares no value with R$id even where a name, such as mbridge_bt_container, repeats.
 */
package com.talrirel.toponglobal;

public final class R$layout {

    public static final int mbridge_activity = 2080899356;

    public static final int mbridge_alertview_layout = 2080899357;

    /**
     * Valued 2080899358 here against 2080768577 for R$id.mbridge_bt_container; the class, not the
     * name, decides which number a reader gets.
     */
    public static final int mbridge_bt_container = 2080899358;

    public static final int mbridge_cm_alertview = 2080899359;

    public static final int mbridge_cm_feedback_notice_layout = 2080899360;

    public static final int mbridge_cm_feedbackview = 2080899361;

    public static final int mbridge_cm_loading_layout = 2080899362;

    public static final int mbridge_interstitial_activity = 2080899363;

    public static final int mbridge_more_offer_activity = 2080899364;

    public static final int mbridge_nativex_fullbasescreen = 2080899365;

    public static final int mbridge_nativex_fullscreen_top = 2080899366;

    public static final int mbridge_nativex_mbmediaview = 2080899367;

    public static final int mbridge_nativex_playerview = 2080899368;

    public static final int mbridge_order_layout_item = 2080899369;

    public static final int mbridge_order_layout_list_landscape = 2080899370;

    public static final int mbridge_order_layout_list_portrait = 2080899371;

    public static final int mbridge_playercommon_player_view = 2080899372;

    public static final int mbridge_reward_activity_video_templete = 2080899373;

    public static final int mbridge_reward_activity_video_templete_transparent = 2080899374;

    public static final int mbridge_reward_clickable_cta = 2080899375;

    /**
     * Each orientation name comes before its _1302 variant because the shorter name is a prefix,
     * so landscape, landscape_1302, portrait and portrait_1302 take 2080899376 to 2080899379.
     */
    public static final int mbridge_reward_end_card_layout_landscape = 2080899376;

    public static final int mbridge_reward_end_card_layout_landscape_1302 = 2080899377;

    public static final int mbridge_reward_end_card_layout_portrait = 2080899378;

    public static final int mbridge_reward_end_card_layout_portrait_1302 = 2080899379;

    public static final int mbridge_reward_end_card_more_offer_item = 2080899380;

    public static final int mbridge_reward_endcard_h5 = 2080899381;

    public static final int mbridge_reward_endcard_native_half_landscape = 2080899382;

    public static final int mbridge_reward_endcard_native_half_portrait = 2080899383;

    public static final int mbridge_reward_endcard_native_hor = 2080899384;

    public static final int mbridge_reward_endcard_native_land = 2080899385;

    public static final int mbridge_reward_endcard_vast = 2080899386;

    /**
     * The layer_floor names sort character by character, not by numeric size: _302, _5002010,
     * _802, _902 and _904 follow the bare name because '3' < '5' < '8' < '9', so 5002010 sits
     * before 802 at 2080899389.
     */
    public static final int mbridge_reward_layer_floor = 2080899387;

    public static final int mbridge_reward_layer_floor_302 = 2080899388;

    public static final int mbridge_reward_layer_floor_5002010 = 2080899389;

    public static final int mbridge_reward_layer_floor_802 = 2080899390;

    public static final int mbridge_reward_layer_floor_902 = 2080899391;

    public static final int mbridge_reward_layer_floor_904 = 2080899392;

    /**
     * Letter suffixes follow the digit ones, bottom then half_portrait, at 2080899393 and
     * 2080899394.
     */
    public static final int mbridge_reward_layer_floor_bottom = 2080899393;

    public static final int mbridge_reward_layer_floor_half_portrait = 2080899394;

    public static final int mbridge_reward_more_offer_view = 2080899395;

    public static final int mbridge_reward_videoend_cover = 2080899396;

    public static final int mbridge_reward_videoview_item = 2080899397;

    public static final int mbridge_reward_view_tag_item = 2080899398;

    /**
     * The same_choice_one pair lists landscape before portrait, 2080899399 and 2080899400.
     */
    public static final int mbridge_same_choice_one_layout_landscape = 2080899399;

    public static final int mbridge_same_choice_one_layout_portrait = 2080899400;

    public static final int mbridge_splash_landscape = 2080899401;

    /**
     * Last entry at position 46: 2080899356 plus 46 gives 2080899402.
     */
    public static final int mbridge_splash_portrait = 2080899402;
}
