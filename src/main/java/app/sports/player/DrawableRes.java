/*
 * Holds named int handles for drawables, one public static non-final field each, declared in
 * rising value order with every value different. Because the fields are not final, a reassignment
 * anywhere changes what every later reader gets, and none of them can be a switch case label.
 */
package app.sports.player;

public final class DrawableRes {
    public static int bg_b3000000_c_15 = 0x7f08009e;
    public static int check_24_selected = 0x7f0800fd;
    public static int check_24_selected_red_700 = 0x7f0800fe;
    public static int checkbox_16_inactivation_gray_900 = 0x7f0800ff;
    public static int checkbox_16_normal_gray_900 = 0x7f080100;
    public static int checkbox_16_selected_red_900 = 0x7f080101;
    public static int corner_10_white_box = 0x7f080131;
    public static int corner_black_box = 0x7f080132;
    public static int corner_dark_grey_circle = 0x7f080133;
    public static int corner_dark_red_box = 0x7f080134;
    public static int corner_white_box = 0x7f080135;
    public static int ic_baseball_loading = 0x7f0801e1;
    public static int icon_16_chevron_right_gray_700 = 0x7f080201;
    public static int icon_16_chevron_right_gray_900 = 0x7f080202;
    public static int icon_16_chevron_right_white = 0x7f080203;
    public static int icon_16_chevron_up_gray_900 = 0x7f080205;
    public static int icon_16_closed_gray_900 = 0x7f080207;
    public static int icon_16_comment_white = 0x7f08020b;
    public static int icon_16_dual_white = 0x7f08020f;
    public static int icon_16_lock_white = 0x7f080216;
    public static int icon_16_stadium = 0x7f080221;
    public static int icon_24_audio_white = 0x7f080225;
    public static int icon_24_back_white = 0x7f080227;
    public static int icon_24_brightness_white = 0x7f080228;
    public static int icon_24_closed_white = 0x7f080230;
    public static int icon_24_more_white = 0x7f080235;
    public static int icon_24_multi_view_white = 0x7f080236;
    public static int icon_24_refresh_white = 0x7f08023e;
    public static int icon_24_unlock_white = 0x7f080244;
    public static int icon_24_volume_off_white = 0x7f080246;
    public static int icon_24_volume_on_white = 0x7f080247;
    public static int icon_24_zoom_in_white = 0x7f080248;
    public static int icon_24_zoom_out_white = 0x7f080249;
    public static int icon_40_pause_white = 0x7f08024a;
    public static int icon_40_play_white = 0x7f08024b;
    public static int icon_40_skip_back_white = 0x7f08024c;
    /**
     * This pressed variant has its own value, one above the plain icon_40_skip_back_white. The
     * skip-front pair below follows the same pattern, 0x7f08024e and 0x7f08024f.
     */
    public static int icon_40_skip_back_white_press = 0x7f08024d;
    public static int icon_40_skip_front_white = 0x7f08024e;
    public static int icon_40_skip_front_white_press = 0x7f08024f;
    /**
     * The 46 skip icons are separate handles from the 40 ones above. Choosing a size means
     * choosing the field, since no value is derived from another.
     */
    public static int icon_46_skip_back_white = 0x7f080250;
    public static int icon_46_skip_front_white = 0x7f080251;
    public static int icon_56_pause_white = 0x7f080252;
    public static int icon_56_play_white = 0x7f080253;
    public static int level_progress_bg = 0x7f080266;
    public static int level_progress_value = 0x7f080267;
    /**
     * ViewIdRes declares a field with this same name but the value 0x7f0a0537. Importing both
     * classes statically on demand makes the bare name an ambiguous reference, which is a compile
     * error, so qualify it with the class name.
     */
    public static int multiview_controller_dim = 0x7f0802b2;
    public static int rect_select_box = 0x7f0802db;
    public static int selector_check_box = 0x7f0802e4;
    public static int sp_seekbar_progress = 0x7f0802f3;
    public static int sp_seekbar_thumb = 0x7f0802f4;
    public static int sp_seekbar_thumb_transparent = 0x7f0802f5;
    public static int sp_selector_next_10 = 0x7f0802f6;
    public static int sp_selector_prev_10 = 0x7f0802f7;
    public static int sp_selector_tag_live = 0x7f0802f8;
    public static int tag_live = 0x7f0802fb;
    public static int tag_unlive = 0x7f0802ff;
}
