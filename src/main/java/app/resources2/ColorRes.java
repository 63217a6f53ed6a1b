/*
 * Holds colour resource ids as plain int fields, which other code passes to colour lookups instead
 * of repeating the numbers. The fields are static but not final, so they are not compile-time
 * constants: callers read the current value at run time, and a switch cannot use them as case
 * labels.
 */
package app.resources2;

public final class ColorRes {

    /**
     * black through black_87 take seven consecutive ids, 2131099682 up to 2131099688.
     */
    public static int black = 2131099682;

    public static int black54_disable = 2131099683;

    public static int black87_disable = 2131099684;

    public static int black_20 = 2131099685;

    public static int black_30 = 2131099686;

    public static int black_54 = 2131099687;

    public static int black_87 = 2131099688;

    public static int ted_image_picker_camera_background = 2131100588;

    public static int ted_image_picker_empty_selected_background = 2131100589;

    public static int ted_image_picker_primary = 2131100590;

    public static int ted_image_picker_primary_pressed = 2131100591;

    public static int ted_image_picker_scroller = 2131100592;

    public static int ted_image_picker_scroller_background = 2131100593;

    public static int ted_image_picker_selected_foreground = 2131100594;

    public static int ted_image_picker_selected_media_clear_background = 2131100595;

    public static int ted_image_picker_toolbar_background = 2131100596;

    public static int ted_image_picker_zoom_background = 2131100597;

    public static int txt_dark_gray = 2131100600;

    public static int txt_medium_gray = 2131100601;

    public static int txt_white_gray = 2131100602;

    public static int white = 2131100605;

}
