/*
 * Holds two public, reassignable static int handles for setting-menu integers.
 */
package app.sports.player;

public final class IntegerRes {
    public static int sp_setting_menu_ratio = 0x7f030003;
    public static int sp_setting_menu_speed = 0x7f030004;
}
