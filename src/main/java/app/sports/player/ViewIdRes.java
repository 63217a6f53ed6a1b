/*
 * Holds public static int handles for views, one per field, and every value differs from the
 * others. The fields are not final, so none can be a switch case label, and reassigning one
 * changes it for every reader in the process.
 */
package app.sports.player;

public final class ViewIdRes {
    /**
     * LIVE and VOD are ordinary mutable fields like the rest, not enum values or constants. A
     * comparison against them uses == on the field's current value.
     */
    public static int LIVE = 0x7f0a0006;
    public static int VOD = 0x7f0a0013;
    /**
     * Its value, 0x7f0a00a0, is one above that of the next field, 0x7f0a009f, so here declaration
     * order is not value order.
     */
    public static int audioomode_tooltip_closeBtn = 0x7f0a00a0;
    public static int audiomode_tooltip_layout = 0x7f0a009f;
    public static int cb_item_check = 0x7f0a00de;
    public static int cl_multiview_controller = 0x7f0a0112;
    public static int controller_menu_btn_layout = 0x7f0a016b;
    public static int cv_multi_select_btn = 0x7f0a0177;
    public static int fl_close_btn = 0x7f0a0237;
    public static int guideline_controller_button = 0x7f0a028c;
    public static int inner_guideline_h_center = 0x7f0a0422;
    public static int inner_guideline_v_center = 0x7f0a0423;
    public static int iv_audio_mode_btn = 0x7f0a0430;
    public static int iv_back_btn = 0x7f0a0431;
    public static int iv_forward_lottie = 0x7f0a0433;
    public static int iv_level_icon = 0x7f0a0435;
    public static int iv_lock_btn = 0x7f0a0436;
    public static int iv_more_btn = 0x7f0a0438;
    public static int iv_multiview_btn = 0x7f0a0439;
    public static int iv_next_10_seek = 0x7f0a043a;
    public static int iv_play_pause_btn = 0x7f0a043b;
    public static int iv_prev_10_seek = 0x7f0a043c;
    public static int iv_rewind_lottie = 0x7f0a043d;
    public static int iv_right_arrow = 0x7f0a043e;
    public static int iv_rotate_btn = 0x7f0a043f;
    public static int iv_tag_live = 0x7f0a0442;
    public static int iv_tag_live_layout = 0x7f0a0443;
    public static int level_value = 0x7f0a0456;
    public static int ll_level_progress = 0x7f0a045d;
    /**
     * lp_brightness and lp_volume have adjacent values, 0x7f0a04af and 0x7f0a04b0, yet are
     * separate handles. Passing one where the other is meant selects a different view without any
     * error.
     */
    public static int lp_brightness = 0x7f0a04af;
    public static int lp_volume = 0x7f0a04b0;
    public static int multiplay_bg_view = 0x7f0a0532;
    public static int multiplay_border_line = 0x7f0a0533;
    public static int multiplay_player_view = 0x7f0a0534;
    public static int multiplay_refresh_layout = 0x7f0a0535;
    /**
     * DrawableRes has a field of the same name holding 0x7f0802b2. The two are different handles,
     * so qualify the name with its class when both are in scope.
     */
    public static int multiview_controller_dim = 0x7f0a0537;
    public static int other_multi_play_btn = 0x7f0a06dc;
    public static int other_play_all_elements = 0x7f0a06dd;
    public static int other_play_close_btn = 0x7f0a06de;
    public static int other_play_list = 0x7f0a06df;
    /**
     * The fifteen other_play_list_baseball_ fields take every value from 0x7f0a06e0 to 0x7f0a06ee.
     * The next value up already belongs to other_play_name, so a new field in this group needs a
     * value outside that run.
     */
    public static int other_play_list_baseball_inning = 0x7f0a06e0;
    public static int other_play_list_baseball_inning_status_group = 0x7f0a06e1;
    public static int other_play_list_baseball_leftPlayerName = 0x7f0a06e2;
    public static int other_play_list_baseball_leftTeamLogo = 0x7f0a06e3;
    public static int other_play_list_baseball_leftTeamName = 0x7f0a06e4;
    public static int other_play_list_baseball_leftTeamNameLayout = 0x7f0a06e5;
    public static int other_play_list_baseball_leftTeamScore = 0x7f0a06e6;
    public static int other_play_list_baseball_notice = 0x7f0a06e7;
    public static int other_play_list_baseball_outscore = 0x7f0a06e8;
    public static int other_play_list_baseball_rightPlayerName = 0x7f0a06e9;
    public static int other_play_list_baseball_rightTeamLogo = 0x7f0a06ea;
    public static int other_play_list_baseball_rightTeamNameLayout = 0x7f0a06eb;
    public static int other_play_list_baseball_rightTeamScore = 0x7f0a06ec;
    public static int other_play_list_baseball_righttTeamName = 0x7f0a06ed;
    public static int other_play_list_baseball_runImage = 0x7f0a06ee;
    public static int other_play_name = 0x7f0a06ef;
    public static int other_play_refresh_btn = 0x7f0a06f0;
    public static int outer_guideline_h_center = 0x7f0a06f1;
    public static int outer_guideline_v_center = 0x7f0a06f2;
    public static int rv_setting_list = 0x7f0a082c;
    public static int seekBar = 0x7f0a089f;
    public static int setting_autiomode_tooltip_title = 0x7f0a08a3;
    public static int spPlayerView = 0x7f0a08b7;
    public static int time_current_time = 0x7f0a091e;
    public static int time_seeking_time = 0x7f0a091f;
    public static int tv_audio_mode_info = 0x7f0a0937;
    public static int tv_audio_mode_on = 0x7f0a0938;
    public static int tv_cheering_talk = 0x7f0a093b;
    public static int tv_forward_text = 0x7f0a093f;
    public static int tv_message = 0x7f0a0941;
    public static int tv_multi_view = 0x7f0a0942;
    public static int tv_other_game = 0x7f0a0944;
    public static int tv_rewind_text = 0x7f0a0947;
    public static int tv_title = 0x7f0a0949;
    public static int tv_total_time = 0x7f0a094a;
    public static int tv_unlock_btn = 0x7f0a094b;
    public static int view_controller_rect = 0x7f0a09c6;
    /**
     * The four view_doubletap_dimmed fields run without gaps from 0x7f0a09c9 to 0x7f0a09cc. The
     * plain name and its _left, _right and _side forms are four distinct handles.
     */
    public static int view_doubletap_dimmed = 0x7f0a09c9;
    public static int view_doubletap_dimmed_left = 0x7f0a09ca;
    public static int view_doubletap_dimmed_right = 0x7f0a09cb;
    public static int view_doubletap_dimmed_side = 0x7f0a09cc;
}
