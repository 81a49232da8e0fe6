/*
 * Forty-seven int constants, one per string name, valued 2081095843 through 2081095889 one apart
 * in character-code order of the names; as literal static final ints they are compiled into each
 * class that reads them.
 */
package com.talrirel.toponglobal;

public final class R$string {

    /**
     * First entry; a field's value is 2081095843 plus its zero-based position.
     */
    public static final int mbridge_cm_feedback_btn_text = 2081095843;

    public static final int mbridge_cm_feedback_dialog_close_close = 2081095844;

    public static final int mbridge_cm_feedback_dialog_close_submit = 2081095845;

    /**
     * Six feedback content reasons follow alphabetically, fraud through sound_problems, at
     * 2081095846 to 2081095851.
     */
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2081095846;

    public static final int mbridge_cm_feedback_dialog_content_misleading = 2081095847;

    public static final int mbridge_cm_feedback_dialog_content_not_play = 2081095848;

    public static final int mbridge_cm_feedback_dialog_content_other = 2081095849;

    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2081095850;

    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2081095851;

    public static final int mbridge_cm_feedback_dialog_privacy_des = 2081095852;

    public static final int mbridge_cm_feedback_dialog_submit_notice = 2081095853;

    public static final int mbridge_cm_feedback_dialog_title = 2081095854;

    /**
     * The download_notify names run from here, 2081095855, to update_package, 2081095871, for 17
     * entries.
     */
    public static final int mbridge_download_notify_cancel = 2081095855;

    public static final int mbridge_download_notify_continue = 2081095856;

    public static final int mbridge_download_notify_download_failed = 2081095857;

    public static final int mbridge_download_notify_download_finish_to_install = 2081095858;

    public static final int mbridge_download_notify_download_interrupt = 2081095859;

    public static final int mbridge_download_notify_downloading = 2081095860;

    /**
     * ins precedes ins_progress_des because it is its prefix, and both precede network_error since
     * 'i' comes before 'n'.
     */
    public static final int mbridge_download_notify_ins = 2081095861;

    public static final int mbridge_download_notify_ins_progress_des = 2081095862;

    public static final int mbridge_download_notify_network_error = 2081095863;

    public static final int mbridge_download_notify_open = 2081095864;

    public static final int mbridge_download_notify_open_progress_des = 2081095865;

    public static final int mbridge_download_notify_pause = 2081095866;

    /**
     * prefix_download and prefix_pause sort by 'd' before 'p', giving 2081095867 and 2081095868.
     */
    public static final int mbridge_download_notify_prefix_download = 2081095867;

    public static final int mbridge_download_notify_prefix_pause = 2081095868;

    public static final int mbridge_download_notify_start_download = 2081095869;

    public static final int mbridge_download_notify_update_finish_to_install = 2081095870;

    public static final int mbridge_download_notify_update_package = 2081095871;

    /**
     * The mbridge_reward names start at 2081095872 with appdesc, which precedes apptitle since 'd'
     * comes before 't'.
     */
    public static final int mbridge_reward_appdesc = 2081095872;

    public static final int mbridge_reward_apptitle = 2081095873;

    public static final int mbridge_reward_clickable_cta_btntext = 2081095874;

    public static final int mbridge_reward_dialog_close = 2081095875;

    public static final int mbridge_reward_dialog_content = 2081095876;

    public static final int mbridge_reward_dialog_continue = 2081095877;

    public static final int mbridge_reward_dialog_title = 2081095878;

    public static final int mbridge_reward_endcard_ad = 2081095879;

    public static final int mbridge_reward_endcard_vast_notice = 2081095880;

    public static final int mbridge_reward_heat_count_unit = 2081095881;

    public static final int mbridge_reward_install = 2081095882;

    /**
     * time_complete, time_left and time_left_skip_time take 2081095883 to 2081095885; 'c' sorts
     * before 'l', and the longer left name follows the name it extends.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 2081095883;

    public static final int mbridge_reward_video_view_reward_time_left = 2081095884;

    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2081095885;

    public static final int mbridge_reward_viewed_text_str = 2081095886;

    /**
     * can_skip, can_skip_not and can_skip_s take 2081095887 to 2081095889, with _not before _s
     * because 'n' is lower than 's'.
     */
    public static final int mbridge_splash_count_time_can_skip = 2081095887;

    public static final int mbridge_splash_count_time_can_skip_not = 2081095888;

    /**
     * Last entry at position 46: 2081095843 plus 46 is 2081095889.
     */
    public static final int mbridge_splash_count_time_can_skip_s = 2081095889;
}
