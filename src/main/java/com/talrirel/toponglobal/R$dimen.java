/*
 * Eleven int constants valued 2080637017 through 2080637027, one step per name in character-code
 * order; as literal static final ints their numbers are copied into each reading class when that
 * class is compiled.
 */
package com.talrirel.toponglobal;

public final class R$dimen {

    public static final int mbridge_video_common_alertview_bg_padding = 2080637017;

    public static final int mbridge_video_common_alertview_button_height = 2080637018;

    public static final int mbridge_video_common_alertview_button_margintop = 2080637019;

    public static final int mbridge_video_common_alertview_button_radius = 2080637020;

    public static final int mbridge_video_common_alertview_button_textsize = 2080637021;

    public static final int mbridge_video_common_alertview_button_width = 2080637022;

    public static final int mbridge_video_common_alertview_content_margintop = 2080637023;

    public static final int mbridge_video_common_alertview_content_size = 2080637024;

    /**
     * Takes 2080637025, one below the contentview_minwidth entry, because "ma" sorts before "mi".
     */
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2080637025;

    public static final int mbridge_video_common_alertview_contentview_minwidth = 2080637026;

    public static final int mbridge_video_common_alertview_title_size = 2080637027;
}
