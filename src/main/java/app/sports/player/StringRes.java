/*
 * Holds public static int handles for text entries, one per field, each value different and rising
 * in declaration order. No field holds the text itself. The fields are not final, so a
 * reassignment changes the handle for every reader, and none can be a switch case label.
 */
package app.sports.player;

public final class StringRes {
    public static int audio_mode_tab_live_message = 0x7f120043;
    public static int audio_mode_tab_title = 0x7f120044;
    public static int message_audio_mode_info = 0x7f120218;
    public static int message_time_enable = 0x7f120219;
    public static int player_controller_audio_mode_on = 0x7f120315;
    public static int player_controller_cheering_talk = 0x7f120316;
    public static int player_controller_multi_view = 0x7f120317;
    public static int player_controller_other_game = 0x7f120318;
    public static int player_controller_unlock = 0x7f120319;
    /**
     * The sixteen player_gamestatus_ fields run without gaps from 0x7f12031a to 0x7f120329.
     * Arithmetic from the first value reaches the others only while none of these fields has been
     * reassigned.
     */
    public static int player_gamestatus_after = 0x7f12031a;
    public static int player_gamestatus_batter = 0x7f12031b;
    public static int player_gamestatus_before = 0x7f12031c;
    public static int player_gamestatus_cancel = 0x7f12031d;
    public static int player_gamestatus_data_delay = 0x7f12031e;
    public static int player_gamestatus_delay = 0x7f12031f;
    public static int player_gamestatus_give_up = 0x7f120320;
    public static int player_gamestatus_inning = 0x7f120321;
    public static int player_gamestatus_lose = 0x7f120322;
    public static int player_gamestatus_pause = 0x7f120323;
    public static int player_gamestatus_pitcher = 0x7f120324;
    public static int player_gamestatus_playing = 0x7f120325;
    public static int player_gamestatus_postponed = 0x7f120326;
    public static int player_gamestatus_selection_pitcher = 0x7f120327;
    public static int player_gamestatus_suspended = 0x7f120328;
    public static int player_gamestatus_win = 0x7f120329;
    public static int player_multiview = 0x7f12032a;
    public static int player_multiview_count = 0x7f12032b;
    public static int player_multiview_title = 0x7f12032c;
    public static int player_setting_landscape_audio_tutorial = 0x7f12032d;
    public static int player_setting_portrait_audio_tutorial = 0x7f12032e;
    public static int player_setting_quaility_auto = 0x7f12032f;
    public static int player_setting_quaility_high = 0x7f120330;
    public static int player_setting_quaility_low = 0x7f120331;
    public static int player_setting_quaility_normal = 0x7f120332;
    public static int player_setting_quality = 0x7f120333;
    public static int player_setting_ratio = 0x7f120334;
    public static int player_setting_speed = 0x7f120335;
    /**
     * Separate handle from player_setting_speed (0x7f120335), one above it.
     */
    public static int player_setting_speed_suffix = 0x7f120336;
    public static int player_setting_title = 0x7f120337;
    /**
     * The eight toast_msg_ fields form a second gapless run, 0x7f120426 to 0x7f12042d. A field
     * inserted among them would need a value not already used by a neighbor.
     */
    public static int toast_msg_multiview_can_watch_android_version_o = 0x7f120426;
    public static int toast_msg_multiview_cant_play_without_broadcast = 0x7f120427;
    public static int toast_msg_multiview_count_limit = 0x7f120428;
    public static int toast_msg_multiview_count_warn = 0x7f120429;
    public static int toast_msg_multiview_not_play = 0x7f12042a;
    public static int toast_msg_multiview_only_can_play_playing_game = 0x7f12042b;
    public static int toast_msg_multiview_play_full_screen = 0x7f12042c;
    public static int toast_msg_time_machine_end_and_change_audiomode = 0x7f12042d;
}
