/*
 * Gathers drawable resource ids as static, non-final ints, which callers read at run time rather
 * than having them inlined, so they cannot serve as switch case labels.
 */
package app.resources2;

public final class DrawableRes {

    public static int bg_multi_image_selected = 2131230932;

    public static int bg_multi_image_unselected = 2131230933;

    public static int bg_scroller_bubble = 2131230951;

    public static int bg_scroller_handler = 2131230952;

    public static int bg_selected_media_clear = 2131230953;

    public static int btn_done_button = 2131230965;

    /**
     * The three arrow icons hold consecutive ids, 2131231198 to 2131231200.
     */
    public static int ic_arrow_back_black_24dp = 2131231198;

    public static int ic_arrow_drop_down_black_24dp = 2131231199;

    public static int ic_arrow_drop_up_black_24dp = 2131231200;

    public static int ic_camera_48dp = 2131231208;

    public static int ic_check = 2131231209;

    public static int ic_clear_24dp = 2131231210;

    public static int ic_menu = 2131231217;

    public static int ic_scroller = 2131231222;

    public static int ic_zoom_out_24dp = 2131231224;

}
