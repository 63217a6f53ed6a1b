/*
 * Holds two reassignable public static int handles for theme and style entries.
 */
package app.sports.player;

public final class StyleRes {
    public static int SpPlayerAppBottomSheetDialogTheme = 0x7f1301d3;
    public static int SpPlayerAppModalStyle = 0x7f1301d4;
}
