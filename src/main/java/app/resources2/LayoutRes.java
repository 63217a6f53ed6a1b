/*
 * Maps each layout name to its resource id as a static, non-final int that callers read at run
 * time.
 */
package app.resources2;

public final class LayoutRes {

    /**
     * activity_ted_image_picker and activity_zoom_out are consecutive at 2131558430 and
     * 2131558431, while bottomsheet_partial_access_manage jumps to 2131558437.
     */
    public static int activity_ted_image_picker = 2131558430;

    public static int activity_zoom_out = 2131558431;

    public static int bottomsheet_partial_access_manage = 2131558437;

    public static int item_album = 2131558593;

    public static int item_gallery_camera = 2131558594;

    public static int item_gallery_media = 2131558595;

    public static int item_selected_media = 2131558596;

    public static int layout_done_button = 2131558599;

    public static int layout_scroller = 2131558600;

    public static int layout_selected_album_drop_down = 2131558601;

    public static int layout_ted_image_picker_content = 2131558602;

    public static int layout_ted_image_picker_partial_access_manage = 2131558603;

}
