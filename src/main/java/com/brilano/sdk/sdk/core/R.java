package com.brilano.sdk.sdk.core;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int brilano_color_red_packet_glod = 0x7c030090;
        public static final int brilano_color_red_packet_glod2 = 0x7c030091;
        public static final int brilano_color_40000000 = 0x7c030086;
        public static final int brilano_color_99000000 = 0x7c030088;
        public static final int brilano_color_spread = 0x7c030093;
        public static final int brilano_color_999999 = 0x7c030089;
        public static final int brilano_color_reload_button = 0x7c030092;
        public static final int brilano_color__confirm_dialog_continue = 0x7c03008a;
        public static final int brilano_color_confirm_dialog_line = 0x7c03008c;
        public static final int brilano_dailog_background_color = 0x7c030094;
        public static final int brilano_color_d9ffffff = 0x7c03008e;

        public static final int brilano_color_cccccc = 0x7c03008b;
        public static final int brilano_splash_cta_color_single = 0x7c0300a8;
        public static final int brilano_splash_background_color = 0x7c0300a7;

        public static final int brilano_color_cta_text = 0x7c03008d;

        public static final int brilano_color_ff000000 = 0x7c03008f;
        public static final int brilano_color_73000000 = 0x7c030087;

        private color() {
        }
    }


    public static final class dimen {
        public static final int brilano_myoffer_normal_ad_logo_width = 0x7c040157;
        public static final int brilano_myoffer_normal_ad_logo_height = 0x7c040156;
        public static final int brilano_myoffer_banner_ad_logo_width = 0x7c040148;
        public static final int brilano_myoffer_banner_ad_logo_height = 0x7c040144;
        public static final int brilano_myoffer_banner_ad_logo_width_l = 0x7c040149;
        public static final int brilano_myoffer_banner_ad_logo_height_l = 0x7c040145;
        public static final int brilano_myoffer_banner_ad_logo_width_s = 0x7c04014a;
        public static final int brilano_myoffer_banner_ad_logo_height_s = 0x7c040146;
        public static final int brilano_myoffer_banner_ad_logo_width_xs = 0x7c04014b;
        public static final int brilano_myoffer_banner_ad_logo_height_xs = 0x7c040147;
        //半屏公用
        public static final int brilano_myoffer_half_screen_icon_size = 0x7c040151;
        public static final int brilano_myoffer_half_screen_title_size_landscape = 0x7c040152;
        public static final int brilano_myoffer_half_screen_desc_size_landscape = 0x7c04014d;
        public static final int brilano_myoffer_half_screen_title_size_portrait = 0x7c040153;
        public static final int brilano_myoffer_half_screen_desc_size_portrait = 0x7c04014e;
        public static final int brilano_myoffer_half_screen_button_size = 0x7c04014c;
        public static final int brilano_myoffer_half_screen_feedback_button_padding_top_bottom = 0x7c040150;
        public static final int brilano_myoffer_half_screen_feedback_button_padding_left_right = 0x7c04014f;

        /**
         * 横版Banner类型的CTA按钮最大宽度
         */
        public static final int brilano_myoffer_landscape_banner_cta_max_width = 0x7c040154;
        public static final int brilano_myoffer_landscape_banner_cta_padding_horizontal = 0x7c040155;

        public static final int brilano_myoffer_panel_text_size_large = 0x7c040158;
        public static final int brilano_myoffer_panel_text_size_middle = 0x7c040159;
        public static final int brilano_myoffer_panel_text_size_small = 0x7c04015a;

        public static final int brilano_myoffer_ad_choice_margin_bottom = 0x7c040141;
        public static final int brilano_myoffer_ad_choice_margin_right_media_view = 0x7c040143;
        public static final int brilano_myoffer_ad_choice_margin_right = 0x7c040142;

        public static final int brilano_myoffer_splash_cta_text_size = 0x7c04015e;
        public static final int brilano_myoffer_splash_cta_padding_horizontal = 0x7c04015c;
        public static final int brilano_myoffer_splash_cta_padding_horizontal_v2 = 0x7c04015d;
        public static final int brilano_myoffer_splash_cta_height = 0x7c04015b;

        public static final int brilano_myoffer_spread_max_distance_normal = 0x7c040160;
        public static final int brilano_myoffer_spread_max_distance_large = 0x7c04015f;

        public static final int brilano_myoffer_template_margin_white = 0x7c040162;
        public static final int brilano_myoffer_template_margin_bottom = 0x7c040161;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int brilano_core_icon_close = 0x7c0501e4;
        public static final int brilano_core_loading = 0x7c0501e5;
        public static final int brilano_core_warn_icon = 0x7c0501e6;
        public static final int brilano_browser_close_icon = 0x7c0501e1;
        public static final int brilano_browser_left_icon = 0x7c0501e2;
        public static final int brilano_core_blue_corner_button_bg = 0x7c0501e3;

        public static final int brilano_myoffer_left_white_arrow = 0x7c050252;
        public static final int brilano_myoffer_bg_btn_cta_banner_radius_24 = 0x7c050248;
        public static final int brilano_myoffer_bg_banner_native = 0x7c050247;
        public static final int brilano_myoffer_bg_banner = 0x7c050246;
        public static final int brilano_myoffer_bg_shake_thumb_hint = 0x7c05024b;
        public static final int brilano_myoffer_bg_feedback_button = 0x7c05024a;
        public static final int brilano_myoffer_bg_circle_white = 0x7c050249;
        public static final int brilano_myoffer_ad_logo_default = 0x7c050243;
        public static final int brilano_myoffer_arrow_down_v2 = 0x7c050244;
        public static final int brilano_myoffer_base_close_icon = 0x7c050245;
        public static final int brilano_myoffer_close_icon = 0x7c05024c;
        public static final int brilano_myoffer_finger_white_v1 = 0x7c05024e;
        public static final int brilano_myoffer_native_bg_desc = 0x7c050253;
        public static final int brilano_myoffer_panel_textview_banner = 0x7c050254;
        public static final int brilano_myoffer_feedback_icon = 0x7c05024d;
        public static final int brilano_myoffer_invalid_button_shape = 0x7c050251;
        public static final int brilano_myoffer_splash_ad_label_bg = 0x7c050256;
        public static final int brilano_myoffer_splash_bg_info = 0x7c050257;
        public static final int brilano_myoffer_splash_bg_skip = 0x7c050259;
        public static final int brilano_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7c050258;
        public static final int brilano_myoffer_video_mute_icon = 0x7c05025a;
        public static final int brilano_myoffer_video_no_mute_v2 = 0x7c05025c;
        public static final int brilano_myoffer_shake_icon = 0x7c050255;
        public static final int brilano_myoffer_video_mute_v2 = 0x7c05025b;
        public static final int brilano_player_view_placeholder_icon = 0x7c05025d;
        public static final int brilano_myoffer_half_screen_bg_feedback_normal = 0x7c05024f;
        public static final int brilano_myoffer_half_screen_bg_feedback_pressed = 0x7c050250;

        public static final int brilano_interstitial_loading_default = 0x7c050242;

        private drawable() {
        }
    }

    public static final class id {

        public static final int brilano_interstitial_iv_loading = 0x7c060361;
        public static final int brilano_interstitial_tv_loading = 0x7c060362;

        public static final int brilano_policy_content_view = 0x7c0603b6;
        public static final int brilano_policy_agree_view = 0x7c0603b5;
        public static final int brilano_policy_reject_view = 0x7c0603b8;
        public static final int brilano_policy_loading_view = 0x7c0603b7;
        public static final int brilano_policy_webview_area = 0x7c0603b9;
        public static final int brilano_tips_area = 0x7c0603bb;
        public static final int brilano_tips = 0x7c0603ba;
        public static final int brilano_web_load_fail_refresh = 0x7c0603bc;

        // banner
        public static final int brilano_myoffer_banner_template_view = 0x7c060376;
        public static final int brilano_myoffer_banner_icon_container = 0x7c060372;
        public static final int brilano_myoffer_banner_icon = 0x7c060371;
        public static final int brilano_myoffer_banner_ad_logo_container = 0x7c06036b;
        public static final int brilano_myoffer_banner_self_ad_logo = 0x7c060374;
        public static final int brilano_myoffer_banner_self_ad_logo_label = 0x7c060375;
        public static final int brilano_myoffer_banner_ad_title = 0x7c06036c;
        public static final int brilano_myoffer_banner_ad_desc = 0x7c060368;
        public static final int brilano_myoffer_banner_ad_install_btn = 0x7c06036a;
        public static final int brilano_myoffer_banner_close = 0x7c06036f;
        public static final int brilano_myoffer_banner_desc = 0x7c060370;
        public static final int brilano_myoffer_banner_center_line = 0x7c06036d;
        public static final int brilano_myoffer_ad_lable = 0x7c060364;
        public static final int brilano_myoffer_ad_local_logo = 0x7c060365;
        public static final int brilano_myoffer_ad_logo = 0x7c060366;
        public static final int brilano_myoffer_iv_banner_icon = 0x7c060389;
        public static final int brilano_myoffer_tv_banner_title = 0x7c0603b0;
        public static final int brilano_myoffer_banner_ad_from = 0x7c060369;
        public static final int brilano_myoffer_banner_root = 0x7c060373;
        public static final int brilano_myoffer_tv_banner_desc = 0x7c0603af;
        public static final int brilano_myoffer_banner_center_line2 = 0x7c06036e;
        public static final int brilano_myoffer_guide_to_click_finger = 0x7c060386;
        public static final int brilano_myoffer_banner_view_id = 0x7c060377;
        public static final int brilano_myoffer_main_resouce_container = 0x7c06038d;
        public static final int brilano_myoffer_wave_anim_image = 0x7c0603b3;
        public static final int brilano_myoffer_wave_anim_image2 = 0x7c0603b4;

        public static final int brilano_myoffer_function_manage = 0x7c060383;
        public static final int brilano_myoffer_permission_manage = 0x7c060397;
        public static final int brilano_myoffer_privacy_agreement = 0x7c06039c;
        public static final int brilano_myoffer_version_name = 0x7c0603b2;
        public static final int brilano_myoffer_publisher_name = 0x7c06039d;

        public static final int brilano_myoffer_ll_title_desc_container = 0x7c06038b;
        public static final int brilano_myoffer_button_group = 0x7c06037b;
        public static final int brilano_myoffer_panel_view_blank = 0x7c060396;
        public static final int brilano_myoffer_center_line1 = 0x7c06037c;
        public static final int brilano_myoffer_center_line2 = 0x7c06037d;

        public static final int brilano_myoffer_rl_title = 0x7c0603a0;
        public static final int brilano_myoffer_title_desc = 0x7c0603ae;
        public static final int brilano_myoffer_tv_reward_tip = 0x7c0603b1;


        public static final int brilano_myoffer_ad_logo_container = 0x7c060367;

        public static final int brilano_myoffer_include_4_element = 0x7c060387;
        public static final int brilano_myoffer_media_ad_bg_blur = 0x7c06038e;
        public static final int brilano_myoffer_media_ad_container = 0x7c06038f;
        public static final int brilano_myoffer_media_ad_main_image_container = 0x7c060394;
        public static final int brilano_myoffer_media_ad_main_image = 0x7c060393;
        public static final int brilano_myoffer_media_ad_cta = 0x7c060390;
        public static final int brilano_myoffer_media_ad_cta_container = 0x7c060391;
        public static final int brilano_myoffer_media_ad_icon = 0x7c060392;

        public static final int brilano_myoffer_ll_top_content = 0x7c06038c;

        public static final int brilano_myoffer_rl_root = 0x7c06039f;
        public static final int brilano_myoffer_rl = 0x7c06039e;
        public static final int brilano_myoffer_player_view_id = 0x7c06039a;
        public static final int brilano_myoffer_player_view_cover_img_id = 0x7c060399;
        public static final int brilano_myoffer_player_view_cover_icon_id = 0x7c060398;
        public static final int brilano_myoffer_player_view_progress_bar_id = 0x7c06039b;

        public static final int brilano_myoffer_btn_close_id = 0x7c060378;
        public static final int brilano_myoffer_btn_mute_id = 0x7c06037a;
        public static final int brilano_myoffer_count_down_view_id = 0x7c06037e;
        public static final int brilano_myoffer_ll_ad_mute = 0x7c06038a;

        //开屏使用资源id
        public static final int brilano_myoffer_splash_bg = 0x7c0603a7;
        public static final int brilano_myoffer_splash_icon = 0x7c0603a9;
        public static final int brilano_myoffer_splash_ad_title = 0x7c0603a6;
        public static final int brilano_myoffer_splash_desc = 0x7c0603a8;
        public static final int brilano_myoffer_splash_skip_area = 0x7c0603ab;
        public static final int brilano_myoffer_splash_skip = 0x7c0603aa;
        public static final int brilano_myoffer_splash_skip_shade_area = 0x7c0603ac;
        public static final int brilano_myoffer_splash_ad_lable_area = 0x7c0603a5;
        public static final int brilano_myoffer_splash_ad_lable = 0x7c0603a4;
        public static final int brilano_myoffer_splash_ad_cta_layout = 0x7c0603a3;
        public static final int brilano_myoffer_splash_ad_bottom_container = 0x7c0603a1;
        public static final int brilano_myoffer_splash_ad_content_image_area = 0x7c0603a2;

        public static final int brilano_myoffer_feedback_ll_id = 0x7c06037f;
        public static final int brilano_myoffer_invalid_btn = 0x7c060388;

        public static final int brilano_myoffer_panel_cta_layout = 0x7c060395;

        public static final int brilano_myoffer_fl_invalid_btn = 0x7c060380;

        //引导点击id
        public static final int brilano_myoffer_guide2click_container = 0x7c060384;
        public static final int brilano_myoffer_guide2click_mask = 0x7c060385;

        public static final int brilano_myoffer_four_element_container = 0x7c060381;
        public static final int brilano_myoffer_four_element_container_subinfo = 0x7c060382;

        // 素材模版id
        public static final int brilano_myoffer_template_bg_desc = 0x7c0603ad;

        public static final int brilano_myoffer_btn_close_shade_id = 0x7c060379;

        public static final int brilano_base_media_ad_close = 0x7c0602fe;
        public static final int brilano_base_media_view_content = 0x7c0602ff;

        public static final int brilano_myoffer_ll_title_desc = 0x7c060363;

        // gdpr 按钮区域
        public static final int brilano_gdpr_btn_area = 0x7c060360;

        private id() {
        }
    }

    public static final class layout {
        public static final int brilano_interstitial_loading_layout = 0x7c080171;

        public static final int brilano_privace_policy_layout = 0x7c08019c;
        public static final int brilano_web_load_fail_refresh = 0x7c08019d;

        public static final int brilano_myoffer_thirdparty_full_screen = 0x7c08019b;

        // banner
        public static final int brilano_myoffer_banner_ad_layout_template = 0x7c080172;
        public static final int brilano_myoffer_banner_native_ad_layout_320x50 = 0x7c080174;
        public static final int brilano_myoffer_banner_native_ad_layout_300x250 = 0x7c080173;
        public static final int brilano_myoffer_banner_native_ad_layout_320x90 = 0x7c080175;
        public static final int brilano_myoffer_banner_native_ad_layout_728x90 = 0x7c080176;
        public static final int brilano_myoffer_banner_native_ad_layout_no_main_res_320x90 = 0x7c080177;

        public static final int brilano_myoffer_feedback_button = 0x7c080178;

        public static final int brilano_myoffer_half_screen_horizontal = 0x7c08017a;
        public static final int brilano_myoffer_half_screen_vertical = 0x7c08017b;
        public static final int brilano_myoffer_half_screen_empty_info = 0x7c080179;

        public static final int brilano_myoffer_panel_view_horizontal = 0x7c08018e;
        public static final int brilano_myoffer_panel_view_vertical = 0x7c080191;
        public static final int brilano_myoffer_panel_view_empty_info = 0x7c080187;
        public static final int brilano_myoffer_panel_view_horizontal_without_icon = 0x7c08018f;
        public static final int brilano_myoffer_panel_view_vertical_without_icon = 0x7c080192;
        public static final int brilano_myoffer_panel_view_letter = 0x7c080190;

        // end card
        public static final int brilano_myoffer_panel_view_endcard_landscape = 0x7c080189;
        public static final int brilano_myoffer_panel_view_endcard_landscape_without_icon = 0x7c08018a;
        public static final int brilano_myoffer_panel_view_endcard_horizontal_portrait = 0x7c080188;
        public static final int brilano_myoffer_panel_view_endcard_portrait_without_icon = 0x7c08018b;
        public static final int brilano_myoffer_panel_view_endcard_vertical_portrait = 0x7c08018c;
        public static final int brilano_myoffer_panel_view_bottom_banner = 0x7c080185;
        public static final int brilano_myoffer_panel_view_bottom_banner_without_icon = 0x7c080186;
        public static final int brilano_myoffer_panel_view_full_screen_empty_info = 0x7c08018d;

        public static final int brilano_base_myoffer_media_ad_view = 0x7c080152;
        public static final int brilano_myoffer_media_ad_view = 0x7c080184;

        public static final int brilano_myoffer_include_4_element = 0x7c08017c;
        public static final int brilano_myoffer_include_4_element_banner = 0x7c08017d;
        public static final int brilano_myoffer_include_4_element_with_feedback = 0x7c08017e;

        // 素材模版
        public static final int brilano_myoffer_template_left_image = 0x7c080196;
        public static final int brilano_myoffer_template_left_text = 0x7c080197;
        public static final int brilano_myoffer_template_top_text = 0x7c08019a;
        public static final int brilano_myoffer_template_top_image = 0x7c080199;
        public static final int brilano_myoffer_template_text_float = 0x7c080198;

        // 开屏
        public static final int brilano_myoffer_splash_ad_layout_asseblem_vertical_port = 0x7c080195;
        public static final int brilano_myoffer_splash_ad_layout_asseblem_vertical_land = 0x7c080194;
        public static final int brilano_myoffer_include_splash_ad_layout_skip_area = 0x7c080183;
        public static final int brilano_myoffer_include_splash_ad_layout_ad_label = 0x7c080182;

        public static final int brilano_myoffer_include_invalid_button = 0x7c080181;
        public static final int brilano_myoffer_include_guide2click_container = 0x7c08017f;
        public static final int brilano_myoffer_include_guide2click_mask = 0x7c080180;

        // 引导点击
        public static final int brilano_myoffer_simple_guide_to_click_cta = 0x7c080193;

        private layout() {
        }
    }

    public static final class string {
        public static final int brilano_adx_sdk_check_tips_title = 0x7c0b00d7;
        public static final int brilano_adx_sdk_check_tips_miss_sdk = 0x7c0b00d6;
        public static final int brilano_adx_sdk_check_tips_miss_adapter = 0x7c0b00d5;
        public static final int brilano_adx_sdk_check_tips_confirm = 0x7c0b00d4;

        public static final int brilano_interstitial_text_loading_default = 0x7c0b0198;
        public static final int brilano_interstitial_text_next_play = 0x7c0b0199;
        public static final int brilano_location_allow = 0x7c0b019a;
        public static final int brilano_location_deny = 0x7c0b019c;
        public static final int brilano_location_ask_title = 0x7c0b019b;

        public static final int brilano_web_land_page_dialog_title = 0x7c0b01af;
        public static final int brilano_web_land_page_dialog_stay = 0x7c0b01ae;
        public static final int brilano_web_land_page_dialog_yes = 0x7c0b01b0;
        public static final int brilano_web_load_fail_refresh = 0x7c0b01b2;
        public static final int brilano_web_load_fail_hint = 0x7c0b01b1;

        // 文件下载弹框
        public static final int brilano_web_download_file_confirm_title = 0x7c0b01ad;
        public static final int brilano_web_download_file_confirm = 0x7c0b01ac;
        public static final int brilano_web_download_file_cancel = 0x7c0b01ab;

        public static final int brilano_myoffer_panel_funtion = 0x7c0b01a0;
        public static final int brilano_myoffer_panel_permission = 0x7c0b01a1;
        public static final int brilano_myoffer_panel_privacy = 0x7c0b01a2;
        public static final int brilano_myoffer_panel_version = 0x7c0b01a3;

        //按钮名字
        public static final int brilano_click_to_get_reward = 0x7c0b00da;
        public static final int brilano_myoffer_cta_install_now = 0x7c0b019d;
        public static final int brilano_myoffer_cta_learn_more = 0x7c0b019e;

        //通用广告
        public static final int brilano_basead_ad_text = 0x7c0b00d8;

        public static final int brilano_myoffer_shake_full_title = 0x7c0b01a4;

        public static final int brilano_myoffer_shake_full_title_download_type = 0x7c0b01a5;

        public static final int brilano_reward_in_close = 0x7c0b01a7;
        public static final int brilano_reward_none_for_click = 0x7c0b01a8;

        public static final int brilano_basead_click_empty = 0x7c0b00d9;

        //开屏元素名称
        public static final int brilano_myoffer_splash_skip_text = 0x7c0b01a6;

        //开屏异常
        public static final int brilano_splash_ad_container_error = 0x7c0b01a9;

        public static final int brilano_splash_mix_inter_will_close = 0x7c0b01aa;

        //拦截的下载弹框
        public static final int brilano_myoffer_intercept_web_file_download = 0x7c0b019f;

        private string() {
        }
    }

    public static final class style {
        public static final int brilano_style_full_screen_translucent_dialog = 0x7c0c0050;
        public static final int brilano_system_dialog = 0x7c0c0051;

        public static final int brilano_myoffer_single_line_nofontpadding = 0x7c0c004f;
        public static final int brilano_myoffer_single_line = 0x7c0c004e;
        public static final int brilano_myoffer_half_screen = 0x7c0c004c;
        public static final int brilano_myoffer_half_screen_fit_by_o = 0x7c0c004d;
        public static final int brilano_myoffer_banner_privacy_text_style = 0x7c0c004b;

        private style() {
        }
    }
}
