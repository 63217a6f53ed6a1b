/*
 * Holds thirteen public static int handles for layouts, with values rising by exactly one from
 * 0x7f0d0198 to 0x7f0d01a4 in declaration order. The fields are not final, so any code may
 * reassign them, and every reader then sees the new value.
 */
package app.sports.player;

public final class LayoutRes {
    public static int view_level_progress = 0x7f0d0198;
    public static int view_sp_multi_play = 0x7f0d0199;
    public static int view_sp_multi_play_item = 0x7f0d019a;
    public static int view_sp_other_games = 0x7f0d019b;
    public static int view_sp_other_games_baseball_list_item = 0x7f0d019c;
    public static int view_sp_player_doubletap = 0x7f0d019d;
    public static int view_sp_player_doubletap_side = 0x7f0d019e;
    public static int view_sp_player_live_controller = 0x7f0d019f;
    public static int view_sp_player_setting_menu = 0x7f0d01a0;
    public static int view_sp_player_setting_menu_item = 0x7f0d01a1;
    public static int view_sp_player_setting_popup_menu_item = 0x7f0d01a2;
    public static int view_spplayer_dummy_item = 0x7f0d01a3;
    public static int view_spplayer_view = 0x7f0d01a4;
}
