/*
 * Holds named int handles for colors, one public static field each, with every value different.
 * The fields are not final, so they are not compile-time constants. They cannot be used as switch
 * case labels, and callers read their values at run time. Any code can reassign one, and every
 * reader in the process then sees the new value.
 */
package app.sports.player;

public final class ColorRes {
    public static int color_20_selected_red = 0x7f06003f;
    public static int color_22_black = 0x7f060041;
    public static int color_33_gray = 0x7f060042;
    public static int color_77_gray = 0x7f060045;
    public static int color_99_gray = 0x7f060048;
    public static int color_bb_gray = 0x7f06004a;
    public static int color_black = 0x7f06004c;
    public static int color_dark_grey = 0x7f06004e;
    public static int color_dark_red = 0x7f06004f;
    public static int color_op20_white = 0x7f060055;
    public static int color_op30_red = 0x7f060056;
    public static int color_op50_white = 0x7f060057;
    public static int color_op60_black = 0x7f060058;
    public static int color_op66_black = 0x7f060059;
    public static int color_op66_white = 0x7f06005a;
    public static int color_op70_black = 0x7f06005b;
    public static int color_op85_black = 0x7f06005c;
    public static int color_selected_red = 0x7f06005d;
    public static int color_selected_red2 = 0x7f06005e;
    public static int color_selected_red3 = 0x7f06005f;
    public static int color_transparent = 0x7f060060;
    public static int color_white = 0x7f060061;
    public static int selector_enable_color = 0x7f0603a2;
}
