/*
 * Lists dimension resource ids as static, non-final int fields, one for each named size or
 * spacing. Because none is final, the compiler does not copy the values into callers, and each
 * read yields whatever the field holds at that moment.
 */
package app.resources2;

public final class DimenRes {

    public static int activity_horizontal_margin = 2131165265;

    public static int activity_vertical_margin = 2131165266;

    public static int default_elevation = 2131165307;

    /**
     * The five default_padding variants run from 2131165308 to 2131165312 in the order plain,
     * large, small, xlarge, xsmall, so an id's rank does not follow the size its name suggests.
     */
    public static int default_padding = 2131165308;

    public static int default_padding_large = 2131165309;

    public static int default_padding_small = 2131165310;

    public static int default_padding_xlarge = 2131165311;

    public static int default_padding_xsmall = 2131165312;

    public static int default_radius = 2131165313;

    public static int list_item_avatar_size = 2131165441;

    public static int list_item_avatar_size_large = 2131165442;

    public static int list_item_avatar_size_small = 2131165443;

    public static int list_item_avatar_size_xlarge = 2131165444;

    public static int list_item_container_padding = 2131165445;

    public static int list_item_container_padding_small = 2131165446;

    public static int list_item_text_margin = 2131165447;

    /**
     * status_bar_height (2131166093) sits one below ted_image_picker_album_text_max_width
     * (2131166094), and the ted_image_picker entries then climb by one up to 2131166103.
     */
    public static int status_bar_height = 2131166093;

    public static int ted_image_picker_album_text_max_width = 2131166094;

    public static int ted_image_picker_album_width = 2131166095;

    public static int ted_image_picker_done_button_horizontal_padding = 2131166096;

    public static int ted_image_picker_done_button_vertical_padding = 2131166097;

    public static int ted_image_picker_menu_width = 2131166098;

    public static int ted_image_picker_selected_image_clear_size = 2131166099;

    public static int ted_image_picker_selected_image_margin = 2131166100;

    public static int ted_image_picker_selected_image_size = 2131166101;

    public static int ted_image_picker_selected_view_height = 2131166102;

    public static int ted_image_picker_zoom_size = 2131166103;

    public static int tool_bar_height = 2131166106;

    public static int toolbar_elevation = 2131166107;

}
